/*
 * Records an order-initiated tracking event for the given cart data; the third argument to
 * TrackingManager is always passed as null.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal class TrackOrderInitiatedAction(private val cart: CartData) : (Context) -> Unit {
    override fun invoke(it: Context) {
        TrackingManager.trackOrderInitiated(it, cart, null)
    }
}
