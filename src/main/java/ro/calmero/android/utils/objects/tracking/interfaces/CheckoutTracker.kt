/*
 * Declares checkout, delivery, payment, cart info, easybox incentive and high-demand pickup hooks,
 * all with empty default bodies, so implementers override only what they need. The three begin
 * hooks take a Context, and both pickup hooks accept null PickupPoint values.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.holders.PickupPoint

interface CheckoutTracker : Tracker {
    fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {
    }

    fun trackBeginDeliverySelection(ctx: Context) {
    }

    fun trackBeginPaymentSelection(ctx: Context) {
    }

    fun trackCheckoutEvent(event: CheckoutEvent) {
    }

    fun trackViewCartInfo(cartData: CartData) {
    }

    fun trackEasyboxIncentive(id: String, name: String) {
    }

    fun trackHighDemandPickupSelection(pickup: PickupPoint?, isRecommendation: Boolean) {
    }

    fun trackHighDemandPickupImpression(
        highDemandPickup: PickupPoint?,
        recommendedPickup: PickupPoint?
    ) {
    }
}
