/*
 * Declares one account interaction hook and a helper that builds its header map.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface AccountTracker {
    fun trackAccountItemInteraction(key: String)

    companion object {
        fun formatParamsForKey(key: String): Map<String, String> {
            // Key orders yields X-Action-UA my_account_orders, while X-PHP-Self stays the same for
            // every key.
            return mapOf(
                "X-Action-UA" to "my_account_$key",
                "X-PHP-Self" to "/my_account_interaction",
            )
        }
    }
}
