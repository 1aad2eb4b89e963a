/*
 * Turns a CartData snapshot into the cart's displayed price summary. create copies most amounts
 * unchanged and switches total and shipping tax to geniusCosts when asked and available. It also
 * works out an earlier shipping price to show alongside, and keeps a currency transition summary
 * only for euro display.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.DeliveryInformationGroup
import ro.calmero.android.holders.RecycleWarranty

data class DisplayableCartTotal(
	val total: Double,
	val subTotal: Double,
	val discountVouchers: Double,
	val discountLoyalty: Double,
	val shippingTax: Double,
	val currency: String?,
	val deliveryInformationGroup: DeliveryInformationGroup?,
	val shippingTaxBeforeGeniusApplied: Double?,
	val recycleWarranty: RecycleWarranty?,
	val currencyTransitionPriceSummary: CurrencyTransitionPriceSummaryItem? = null
) : DisplayableItem, CartDisplayableItem {

	companion object {
		@JvmStatic
		fun create(
			cartData: CartData,
			useGeniusDeliveryCosts: Boolean = false,
			isEuroPriceDisplayed: Boolean = false
		) = cartData.run {
			// Genius values apply only if the flag is set and geniusCosts is non-null; otherwise
			// the cart's own total is kept.
			val total = if (useGeniusDeliveryCosts && geniusCosts != null) {
				geniusCosts.total
			} else {
				this.total
			}
			val subtotal = this.subtotal
			val discountVouchers = this.discountVouchers
			val discountLoyalty = this.discountLoyalty
			val shippingTax = if (useGeniusDeliveryCosts && geniusCosts != null) {
				geniusCosts.shippingTax
			} else {
				this.shippingTax
			}
			val currency = this.currency?.name?.display
			val deliveryInformation = this.deliveryInformation
			// With genius costs applied, the regular shippingTax becomes the earlier price.
			// Otherwise shippingTaxBeforeDiscount is used only when higher: 20.0 against 15.0
			// yields 20.0, while 15.0 against 15.0 yields null.
			val shippingTaxBeforeGeniusApplied = when {
				useGeniusDeliveryCosts && geniusCosts != null -> this.shippingTax
				shippingTaxBeforeDiscount != null
					&& shippingTaxBeforeDiscount > this.shippingTax -> shippingTaxBeforeDiscount
				else -> null
			}
			val recycleWarranty = this.recycleWarranty
			val currencyTransitionPriceSummary = CurrencyTransitionPriceSummaryItem.create(
				currencyTransitionPrice,
				useGeniusDeliveryCosts
			)

			val summary = when {
				currencyTransitionPriceSummary != null && isEuroPriceDisplayed -> currencyTransitionPriceSummary
				else -> null
			}

			DisplayableCartTotal(
				total,
				subtotal,
				discountVouchers,
				discountLoyalty,
				shippingTax,
				currency,
				deliveryInformation,
				shippingTaxBeforeGeniusApplied,
				recycleWarranty,
				summary
			)
		}
	}
}
