/*
 * Wallet widget model whose create returns null when either the entity or its bannerUrl is null;
 * otherwise bannerUrl becomes the background.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.model

import ro.calmero.android.cleancode.cart.data.model.response.WalletThankYou

data class ThankYouPageWalletWidget(
    val background: String
) {
    companion object {
        fun create(entity: WalletThankYou?): ThankYouPageWalletWidget? {
            entity ?: return null
            return ThankYouPageWalletWidget(
                background = entity.bannerUrl ?: return null
            )
        }
    }
}
