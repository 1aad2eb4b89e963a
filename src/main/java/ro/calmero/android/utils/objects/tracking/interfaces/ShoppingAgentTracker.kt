/*
 * Declares impression and open tracking for the shopping agent button. Its companion builds the
 * bulk-logger string for each event from a fixed action and path plus the referer.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.tracking.util.toBulkLoggerFormattedString

interface ShoppingAgentTracker {

    fun trackShoppingAgentFabImpression(xReferer: String?)

    fun trackShoppingAgentFabOpen(xReferer: String?)

    companion object {
        // A null referrer is sent as an empty X-Referer, so the key is always present.
        fun createShoppingAgentFabImpressionParams(xReferrer: String?): String =
            mapOf(
                "X-Action-UA" to "ignore_shopping_agent_fab_impression",
                "X-PHP-Self" to "/shopping_agent_fab_impression",
                "X-Referer" to (xReferrer ?: "")
            ).toBulkLoggerFormattedString()

        fun createShoppingAgentFabOpenParams(xReferrer: String?): String =
            mapOf(
                "X-Action-UA" to "ignore_start_shopping_agent_open_conversational_UI",
                "X-PHP-Self" to "/shopping-agent/webview",
                "X-Referer" to (xReferrer ?: "")
            ).toBulkLoggerFormattedString()

    }
}
