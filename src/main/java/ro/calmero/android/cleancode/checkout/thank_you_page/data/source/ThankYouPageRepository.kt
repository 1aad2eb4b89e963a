/*
 * Repository that delegates both operations unchanged to one injected data source, with no caching
 * or merging. Because it implements the same interface it takes in, callers can switch between it
 * and the remote source.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.responses.SuccessResponse

class ThankYouPageRepository(
    private val remoteDs: ThankYouPageDataSource
) : ThankYouPageDataSource {

    override fun setGuestUserPassword(
        password: String,
        passwordConformation: String
    ): Single<SuccessResponse> {
        return remoteDs.setGuestUserPassword(password, passwordConformation)
    }

    override fun applyGeniusTrial(tokenId: String, orderId: String, ref: String): Single<GeniusTrialDetails> {
        return remoteDs.applyGeniusTrial(tokenId, orderId, ref)
    }
}
