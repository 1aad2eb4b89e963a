/*
 * Declares tracking for starting and completing an order with its cart, optional payment and user
 * id; both calls default to doing nothing.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.cleancode.cart.data.model.CartData

interface OrderTracker : Tracker {

    fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?){}

    fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData, payment: String?, userId: String?){}
}
