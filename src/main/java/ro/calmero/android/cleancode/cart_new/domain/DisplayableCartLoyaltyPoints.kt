/*
 * Wraps the cart's loyalty-point data for display, together with the loyalty discount amount,
 * currency and currency-transition price. The factory builds an instance only when there are
 * points to show.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode.cart.data.model.CartCurrencyTransitionPrice
import ro.calmero.android.holders.LoyaltyPoints

data class DisplayableCartLoyaltyPoints(
    val discountLoyaltyValue: Double,
    val applied: Int,
    val isActive: Boolean,
    val currency: String?,
    val loyaltyPoints: LoyaltyPoints,
    val currencyTransitionPrice: CartCurrencyTransitionPrice?
) : CartDisplayableItem {
    companion object {
        fun create(
            loyaltyPoints: LoyaltyPoints?,
            discountLoyalty: Double,
            currency: String?,
            currencyTransitionPrice: CartCurrencyTransitionPrice?
        ): DisplayableCartLoyaltyPoints? {
            // A null holder or a total of zero or less gives null, so the cart gets no loyalty
            // item; for example, a total of 0 with 50 applied still returns null.
            return if (loyaltyPoints != null && loyaltyPoints.total > 0) {
                DisplayableCartLoyaltyPoints(
                    discountLoyalty,
                    loyaltyPoints.applied, loyaltyPoints.isActive,
                    currency,
                    loyaltyPoints,
                    currencyTransitionPrice
                )
            } else {
                null
            }
        }
    }
}
