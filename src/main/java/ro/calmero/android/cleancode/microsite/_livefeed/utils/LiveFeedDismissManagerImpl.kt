/*
 * Records and checks dismissed live feed items as boolean flags in SharedPreferences. Both methods
 * build the same key, so an item counts as dismissed only within the campaign whose deeplink and
 * end date produced that key.
 */
package ro.calmero.android.cleancode.microsite._livefeed.utils

import android.content.SharedPreferences

import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData

/**
 * Implementation of the LiveFeedDismissManager interface.
 */
class LiveFeedDismissManagerImpl(private val sharedPrefs: SharedPreferences) : LiveFeedDismissManager {

    companion object {
        private const val keySharedprefsLiveFeedItemDismissed: String = "SHARED_PREF_KEY_LIVE_FEED_ITEM_DISMISSED"
    }

    /**
     * The key joins the prefix, the hash of deeplink plus end date, and the item id. Changing
     * either campaign field gives new keys, so earlier dismissals stop matching.
     */
    private fun getItemKey(item: MicrositeLiveFeedData.MicrositeFeedItem, cmp: MicrositeLiveFeedData) =
            keySharedprefsLiveFeedItemDismissed + "_" + (cmp.deeplink + cmp.endDate).hashCode() + "_" + item.id


    override fun dismissItem(item: MicrositeLiveFeedData.MicrositeFeedItem, cmp: MicrositeLiveFeedData) {
        // apply() writes to disk in the background. The in-memory value updates at once, so a
        // following isDismissed call already sees true.
        sharedPrefs.edit().putBoolean(getItemKey(item, cmp), true).apply()
    }

    override fun isDismissed(item: MicrositeLiveFeedData.MicrositeFeedItem, cmp: MicrositeLiveFeedData): Boolean {
        // An item never dismissed has no key and falls back to false.
        return sharedPrefs.getBoolean(getItemKey(item, cmp), false)
    }
}
