/*
 * Implements the cart's user-intent tracking by wrapping each event's data in a context action and
 * handing it to the fragment's runWithContext, so none of these methods needs a Context of its
 * own.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.interfaces.TrackableUserIntent

class TrackUserIntentImpl(private val regular: FragmentCartRegular) : TrackableUserIntent {
    override fun trackAfterCartIntention(nextScreenRef: String) {
        regular.runWithContext(TrackAfterCartIntentionAction(nextScreenRef))
    }

    override fun trackGuestCheckoutEnabled(enabled: Boolean) {
        regular.runWithContext(TrackGuestCheckoutEnabledAction(enabled))
    }

    override fun trackOrderInitiated(cart: CartData) {
        regular.runWithContext(TrackOrderInitiatedAction(cart))
    }
}
