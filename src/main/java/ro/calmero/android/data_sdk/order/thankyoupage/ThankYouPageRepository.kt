/*
 * Repository contract that sets a guest user's password and reports the outcome as Result<Any>.
 */
package ro.calmero.android.data_sdk.order.thankyoupage

import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword

interface ThankYouPageRepository {
    suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any>
}
