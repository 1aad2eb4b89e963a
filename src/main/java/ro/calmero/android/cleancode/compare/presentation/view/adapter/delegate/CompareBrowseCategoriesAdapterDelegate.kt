/*
 * Adapter delegate that claims CompareBrowseCategoriesItem rows, inflates the holder's layout and
 * hands the item to the holder's bind.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.compare.data.model.CompareBrowseCategoriesItem
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder.CompareBrowseCategoriesVH

class CompareBrowseCategoriesAdapterDelegate
    : AbsListItemAdapterDelegate<CompareBrowseCategoriesItem, DisplayableCompareListingItem, CompareBrowseCategoriesVH>() {

    // Claims a row only by its runtime type, so the position and the other items play no part.
    override fun isForViewType(item: DisplayableCompareListingItem, items: MutableList<DisplayableCompareListingItem>, position: Int): Boolean {
        return item is CompareBrowseCategoriesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CompareBrowseCategoriesVH {
        val view = LayoutInflater.from(parent.context).inflate(CompareBrowseCategoriesVH.VIEW_LAYOUT, parent, false)
        return CompareBrowseCategoriesVH(view)
    }

    // Payloads are ignored, so partial-change notifications still rebind the whole item.
    override fun onBindViewHolder(item: CompareBrowseCategoriesItem, viewHolder: CompareBrowseCategoriesVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
