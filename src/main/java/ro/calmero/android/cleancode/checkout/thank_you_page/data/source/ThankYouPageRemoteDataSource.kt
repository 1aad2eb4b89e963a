/*
 * Implements the thank-you page data source over ApiService. Each method forwards its arguments
 * unchanged to the matching ApiService call and passes the result through the shared mapBody
 * extension, so callers get a Single of the typed response.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.SuccessResponse

class ThankYouPageRemoteDataSource(private val apiService: ApiService): ThankYouPageDataSource {

    override fun setGuestUserPassword(
        password: String,
        passwordConformation: String
    ): Single<SuccessResponse> {
        // Both the password and its confirmation go to the server as given, with no local check
        // that they match.
        return apiService.setGuestUserPasswordRX(password, passwordConformation).mapBody()
    }

    override fun applyGeniusTrial(tokenId: String, orderId: String, ref: String): Single<GeniusTrialDetails> {
        return apiService.applyGeniusTrial(tokenId, orderId, ref).mapBody()
    }
}
