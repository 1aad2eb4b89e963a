/*
 * Home widget item that holds the history products. trackedProductIds sits outside the
 * constructor, so equality and copy ignore it.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.history.domain.model.HistoryProducts

data class HomeHistoryItem(
        val historyProducts: HistoryProducts? = null,
        override val sortValue: Float = 0f
) : TrackableItem(), DisplayableHomeItem, TrackableHomeHorizontalWidget {

    override val trackedProductIds = mutableSetOf<Int>()
}
