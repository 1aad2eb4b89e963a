/*
 * Pairs loyalty points with the loyalty discount value and an optional currency for display.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.holders.LoyaltyPoints

class DisplayableLoyaltyDetails(
	val loyaltyPoints: LoyaltyPoints,
	val discountLoyaltyValue: Double,
	val currency: String?
) : DisplayableItem {

	companion object {

		/**
		 * Gives Java callers a two-argument form, since JvmStatic alone does not expose the
		 * default; it forwards a null currency.
		 */
		@JvmStatic
		fun create(loyaltyPoints: LoyaltyPoints, discountLoyaltyValue: Double) = create(null, loyaltyPoints, discountLoyaltyValue)

		@JvmStatic
		fun create(currency: String? = null, loyaltyPoints: LoyaltyPoints, discountLoyaltyValue: Double) = DisplayableLoyaltyDetails(loyaltyPoints, discountLoyaltyValue, currency)
	}
}
