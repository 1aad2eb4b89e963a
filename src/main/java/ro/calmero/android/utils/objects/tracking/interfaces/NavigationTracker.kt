/*
 * Declares tracking calls for bottom-tab presses, back presses and screen views; back and screen
 * tracking default to doing nothing.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.tracking.util.toBulkLoggerFormattedString
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

interface NavigationTracker : Tracker{

    fun trackTabPressNavigation(from: String, to: String)

    fun trackBackPressNavigation(from: String, to: String){}

    fun trackScreenView(screenName: String, className: String){}

    /**
     * The referer is the general link plus /bottomnavigation_ and the origin tab, so going from
     * home to cart sends page bottomnavigation_cart?ref=home.
     */
    fun trackTabPressedNavigationParams(from: String, to: String): String {
        val referrer = RefererTrackerLinks.EMAG_GENERAL.value + "/bottomnavigation_$from"
        val phpSelf = "bottomnavigation_$to?ref=$from"
        val headers = mapOf(
            "X-Action-UA" to "ignore_tap_bottomnavigation",
            "X-PHP-Self" to phpSelf,
            "X-Referer" to referrer
        )
        return headers.toBulkLoggerFormattedString()
    }

}
