package ro.calmero.android.cleancode.microsite._livefeed.utils

import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData

/**
 * Contract for managing persistence of dismissed Live Feed items.
 */
interface LiveFeedDismissManager {
    /**
     * Marks the item as dismissed within the given campaign; the same item id in another campaign
     * stays visible.
     */
    fun dismissItem(item: MicrositeLiveFeedData.MicrositeFeedItem, cmp: MicrositeLiveFeedData)
    fun isDismissed(item: MicrositeLiveFeedData.MicrositeFeedItem, cmp: MicrositeLiveFeedData): Boolean
}
