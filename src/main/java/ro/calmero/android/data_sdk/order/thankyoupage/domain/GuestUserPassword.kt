/*
 * Form payload a guest sends to set and confirm a password.
 */
package ro.calmero.android.data_sdk.order.thankyoupage.domain

data class GuestUserPassword(
    val password: String,
    val passwordConfirmation: String
) : ThankYouPageRequest()
