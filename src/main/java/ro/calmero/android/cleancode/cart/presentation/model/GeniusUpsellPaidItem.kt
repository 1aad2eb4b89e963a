/*
 * Builds the cart row for a paid Genius upsell from the same GeniusUpsellFastCheckout source,
 * reusing the fast-checkout item's ActivationState. Unlike the free variant, creation depends on
 * no cart feature flags and the item carries no checkbox fields.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.util.getDetails
import ro.calmero.android.cleancode.cart.presentation.util.getTitle
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem

data class GeniusUpsellPaidItem(
    val state: GeniusUpsellFastCheckoutItem.ActivationState,
    val title: String,
    val details: CharSequence,
    val geniusUrl: String? = null) :
    TrackableItem(), CartDisplayableItem {

    companion object {

        fun create(
            item: GeniusUpsellFastCheckout?,
            activationState: GeniusUpsellFastCheckoutItem.ActivationState,
            isEuroPriceDisplayed: Boolean
        ): GeniusUpsellPaidItem? =
            item.takeIf { it?.isPaid.normalize() }?.run {
                val title = getTitle(activationState)
                val details = getDetails(activationState, isEuroPriceDisplayed)
                GeniusUpsellPaidItem(activationState, title, details, geniusUrl = url)
            }
    }
}
