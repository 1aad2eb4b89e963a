/*
 * Holds cart price totals in a transition currency as nullable Doubles, plus a display currency
 * name. Instances are built from a CartCurrencyTransitionPrice through create.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import java.io.Serializable

import ro.calmero.android.cleancode.cart.data.model.CartCurrencyTransitionPrice

data class CurrencyTransitionPriceSummaryItem(
    val total: Double? = null,
    val subTotal: Double? = null,
    val discountVouchers: Double? = null,
    val discountLoyalty: Double? = null,
    val shippingTax: Double? = null,
    val currency: String?
) : Serializable {

    companion object {
        /**
         * Returns null for null data; otherwise subtotal and both discounts are copied unchanged.
         */
        fun create(
            data: CartCurrencyTransitionPrice?,
            useGeniusDeliveryCosts: Boolean = false
        ): CurrencyTransitionPriceSummaryItem? {
            return if (data != null) {
                // Total and shippingTax come from costWithGenius only when useGeniusDeliveryCosts
                // is true and costWithGenius is non-null; otherwise both come from data, so the
                // two values never mix sources.
                val totalWithGeniusDeliveryCosts = data.costWithGenius
                // currency is null whenever data.currency or its name is null.
                CurrencyTransitionPriceSummaryItem(
                    total = if (useGeniusDeliveryCosts && totalWithGeniusDeliveryCosts != null)
                        totalWithGeniusDeliveryCosts.total.toDouble() else data.total,
                    subTotal = data.subtotal,
                    discountVouchers = data.discountsVouchers,
                    discountLoyalty = data.discountsLoyalty,
                    shippingTax = if (useGeniusDeliveryCosts && totalWithGeniusDeliveryCosts != null)
                        totalWithGeniusDeliveryCosts.shippingTax else data.shippingTax,
                    currency = data.currency?.name?.display
                )
            } else null
        }
    }
}
