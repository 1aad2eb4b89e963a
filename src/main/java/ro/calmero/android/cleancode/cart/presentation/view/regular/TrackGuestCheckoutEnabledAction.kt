/*
 * Records through TrackingManager whether guest checkout is enabled, passing the stored flag along
 * with the Context it receives.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal class TrackGuestCheckoutEnabledAction(private val enabled: Boolean) : (Context) -> Unit {
    override fun invoke(it: Context) {
        TrackingManager.trackGuestCheckoutEnabled(it, enabled)
    }
}
