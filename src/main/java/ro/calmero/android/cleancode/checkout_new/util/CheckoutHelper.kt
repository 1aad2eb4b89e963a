/*
 * Starts the checkout flow. It opens ActivityCheckout when the availability check keyed by
 * is_android_new_checkout_enabled reports enabled, and ActivityCheckoutDeliveryDetails otherwise.
 */
package ro.calmero.android.cleancode.checkout_new.util

import android.content.Context
import android.os.Bundle
import ro.calmero.android.activities.ActivityCheckoutDeliveryDetails
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout

object CheckoutHelper {
    private val availabilityModule =
        FirebaseModuleAvailability("is_android_new_checkout_enabled")

    @JvmStatic
    fun open(ctx: Context, extras: Bundle? = null) {
        if (availabilityModule.isEnabled()) {
            // Both branches forward the caller's extras. A null extras is replaced with an empty
            // Bundle, so getStartIntent always receives a bundle.
            ctx.startActivity(ActivityCheckout.getStartIntent(ctx, extras ?: Bundle()))
        } else {
            ctx.startActivity(ActivityCheckoutDeliveryDetails.getStartIntent(ctx, extras ?: Bundle()))
        }
    }
}
