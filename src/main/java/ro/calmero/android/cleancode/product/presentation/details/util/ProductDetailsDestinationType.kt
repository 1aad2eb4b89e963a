/*
 * Decides whether product details opened from a deeplink appear as a separate screen or inside the
 * bottom navigation host.
 */
package ro.calmero.android.cleancode.product.presentation.details.util

import android.content.Context
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.extensions.isAppInForeground
import ro.calmero.android.cleancode._common.extensions.isStateResumed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

enum class ProductDetailsDestinationType {
    BottomNavigation,
    Standalone;

    companion object {

        @JvmStatic
        fun getForDeeplinkUseCase(context: Context): ProductDetailsDestinationType {
            // Any context that is not an ActivityBottomNavigation becomes null here, so it counts
            // as not being in the bottom navigator.
            val activityBottomNavigation = context as? ActivityBottomNavigation
            val activityNotInBottomNavigator = !(activityBottomNavigation?.isStateResumed().normalize())

            // Standalone is returned only when both hold: the bottom navigation host is not
            // resumed, and the app is in the foreground. In every other case, including a
            // backgrounded app, the result is BottomNavigation.
            return if (activityNotInBottomNavigator && context.isAppInForeground()) {
                Standalone
            } else {
                BottomNavigation
            }
        }
    }
}
