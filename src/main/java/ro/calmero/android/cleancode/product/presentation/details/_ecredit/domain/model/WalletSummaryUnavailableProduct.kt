/*
 * Describes the products that are unavailable in the wallet summary, together with an optional
 * disclaimer text.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem

class WalletSummaryUnavailableProduct(
    val disclaimer: String? = null,
    val unavailableProducts: List<CheckoutDeliveryEstimationItem.Product>
) : DisplayableEcreditItem {
    companion object {
        fun create(disclaimer: String? = null, products: List<String>? = null): WalletSummaryUnavailableProduct = WalletSummaryUnavailableProduct(
            disclaimer = disclaimer,
            unavailableProducts = products?.map { name -> CheckoutDeliveryEstimationItem.Product(name, null) }
                ?: emptyList(),
        )
    }
}
