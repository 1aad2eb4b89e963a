/*
 * Maps a nullable VisualSearchThankYou entity to the thank-you banner model and keeps its
 * deeplink.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.model

import ro.calmero.android.cleancode.cart.data.model.response.VisualSearchThankYou

data class ThankYouPageVisualSearchWidget(
    val background: String,
    val deeplink: String? = null,
) {

    companion object {

        fun create(entity: VisualSearchThankYou?): ThankYouPageVisualSearchWidget? {

            // A null entity or a missing bannerUrl returns null, so no widget is built.
            return entity?.bannerUrl?.let {
                ThankYouPageVisualSearchWidget(it, entity.deeplink)
            }
        }
    }

}
