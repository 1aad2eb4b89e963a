/*
 * Remote-source contract that turns a GuestUserPassword into the Result of setting it.
 */
package ro.calmero.android.data_sdk.order.thankyoupage.remote

import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword

interface ThankYouPageRemoteDS {
    suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any>

}
