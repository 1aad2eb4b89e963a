/*
 * Builds the per-vendor cart footer model from a VendorCart by copying its totals, item count,
 * delivery tax and currency-transition prices. The recycle warranty total is turned into display
 * text through PriceUiBuilder using the given currency. The result implements both DisplayableItem
 * and CartDisplayableItem, so it can sit in either kind of item list.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.CurrencyTransitionPrice
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.utils.PriceUiBuilder

data class DisplayableVendorCartFooter(
    val id: Int,
    val totalPrice: Double,
    val numberOfProducts: Int,
    val deliveryTax: Double,
    val currency: String?,
    val recycleWarrantyLabel: CharSequence?,
    val recycleWarrantyPriceValue: CharSequence?,
    val shouldDisplayConcatenatedDeliveryTax: Boolean = false,
    val totalCurrencyTransitionPrice: CurrencyTransitionPrice? = null,
    val deliveryTaxCurrencyTransitionPrice: CurrencyTransitionPrice? = null,
) : DisplayableItem, CartDisplayableItem {

    /**
     * create maps a missing vendor cart id to -1 and passes isPickUpTaxConcatenatedEnabled through
     * as shouldDisplayConcatenatedDeliveryTax.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            currency: String? = null,
            vendorCart: VendorCart,
            isPickUpTaxConcatenatedEnabled: Boolean,
        ): DisplayableVendorCartFooter =
            DisplayableVendorCartFooter(
                id = vendorCart.id ?: -1,
                totalPrice = vendorCart.totalPrice,
                numberOfProducts = vendorCart.totalItems,
                deliveryTax = vendorCart.deliveryTax,
                currency = currency,
                recycleWarrantyLabel = vendorCart.recycleWarranty?.label,
                recycleWarrantyPriceValue = vendorCart.recycleWarranty?.total?.let {
                    // The price text is built only when the cart has a recycle warranty with a
                    // non-null total; otherwise it stays null.
                    PriceUiBuilder.Builder(it)
                        .withCurrency(currency)
                        .build()
                },
                shouldDisplayConcatenatedDeliveryTax = isPickUpTaxConcatenatedEnabled,
                totalCurrencyTransitionPrice = vendorCart.totalCurrencyTransitionPrice,
                deliveryTaxCurrencyTransitionPrice = vendorCart.deliveryTaxCurrencyTransitionPrice,
            )
    }
}
