/*
 * Contract for the thank-you page's two remote actions, each returned as an RxJava Single: setting
 * a guest user's password and applying a trial.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.responses.SuccessResponse

interface ThankYouPageDataSource {
    fun setGuestUserPassword(password: String, passwordConformation: String): Single<SuccessResponse>

    fun applyGeniusTrial(tokenId: String, orderId: String, ref: String): Single<GeniusTrialDetails>
}
