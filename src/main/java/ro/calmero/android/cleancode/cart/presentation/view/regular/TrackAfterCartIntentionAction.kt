/*
 * Records a begin-checkout tracking event, tagged with the next screen reference, once it is given
 * a Context.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal class TrackAfterCartIntentionAction(private val nextScreenRef: String) : (Context) -> Unit {
    override fun invoke(it: Context) {
        TrackingManager.trackBeginCheckout(it, nextScreenRef)
    }
}
