/*
 * Wraps a LoyaltyPoints value so it can be listed as a DisplayableItem.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.holders.LoyaltyPoints

class DisplayableLoyaltyAddModify(
	val loyaltyPoints: LoyaltyPoints
) : DisplayableItem {
}
