/*
 * Watches item insertions on the given RecyclerView and smooth-scrolls so that new content comes
 * into view. An insertion at position 0 always scrolls to the top. A single item inserted lower
 * down scrolls to that item unless it is a ProductListingModel. Insertions of several items below
 * the top never scroll.
 */
package ro.calmero.android.cleancode.product.util

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

internal class ScrollOnNewlyInsertedItemObserver(private val rv: RecyclerView) : AdapterDataObserver() {
    /**
     * Read once, when the observer is built. It is null if the RecyclerView has no adapter yet or
     * the adapter is not a ListAdapter. Then every single insertion below the top scrolls, because
     * the inserted item resolves to null.
     */
    private val adapter: ListAdapter<DisplayableProductListingItem, ViewHolder>? = rv.adapter as? ListAdapter<DisplayableProductListingItem, ViewHolder>

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (positionStart == 0) {
            rv.smoothScrollToPosition(positionStart)

        } else if (itemCount == 1) {
            // below the top, scroll only to a single inserted item that is not a product
            val currentList = adapter?.currentList
            when (
                val insertedItem = if (adapter != null && currentList != null) {
                    // getOrNull yields null when positionStart is past the end of currentList,
                    // which also leads to a scroll.
                    currentList.getOrNull(positionStart)
                } else {
                    null
                }
            ) {
                is ProductListingModel -> {
                    // can be safely ignored
                }
                else -> {
                    rv.smoothScrollToPosition(positionStart)
                }
            }
        }
    }
}
