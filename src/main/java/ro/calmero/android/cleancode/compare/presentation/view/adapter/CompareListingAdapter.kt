/*
 * Backs a compare product listing in a RecyclerView, holding a mutable list of products and
 * browse-category rows and routing each row to a delegate. The constructor reads remote-config
 * flags and builds one product delegate whose layout is fixed by the adapter's view type. The same
 * delegate instance is registered under the regular, grid and big keys. Callers change the list
 * only through the mutators below, and each one pairs its list change with the matching
 * RecyclerView notification.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.adapters.product.listing.ProductListener
import ro.calmero.android.cleancode._common.RemoteConfigInjection.provideRemoteConfigAdapter
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.presentation.view.adapter.delegate.CompareBrowseCategoriesAdapterDelegate
import ro.calmero.android.cleancode.compare.presentation.view.adapter.delegate.CompareProductAdapterDelegate
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.vendor.presentation.model.VendorRatingArea
import ro.calmero.android.holders.Product

/**
 * viewType picks the product layout, and VIEW_TYPE_BROWSE_CATEGORIES is shown with the big layout.
 */
class CompareListingAdapter(productCallback: ProductListener?,
                            areSelectable: Boolean,
                            val viewType: Int)
    : ListDelegationAdapter<MutableList<DisplayableCompareListingItem>>() {

    private val productAdapterDelegate: CompareProductAdapterDelegate
    /**
     * Holds the layout value that is passed to the product delegate once, at construction.
     */
    private var compareViewType = CompareListingAdapter.VIEW_TYPE_REGULAR

    init {

        val innerProductCallback = object : ViewHolderClickListener {
            override fun onItemClick(itemAdapterPosition: Int) {
                // NO_POSITION means the holder no longer has an adapter position; indexing items
                // with it would throw.
                if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                    productCallback?.let {
                        // Clicks come only from holders made by productAdapterDelegate, which
                        // matches only Product items, so the cast matches the row's type.
                        val item = items[itemAdapterPosition] as Product
                        it.onProductClicked(item, itemAdapterPosition)
                    }
                }
            }
        }

        // This must run before the delegate is built, because compareViewType is passed to it by
        // value and later changes would not reach it.
        updateViewTypeValue()

        // The vendor-rating flag is true only when the comma-style list in
        // seller_rating_enabled_areas contains the Other area, ignoring case.
        productAdapterDelegate = CompareProductAdapterDelegate(
                innerProductCallback, areSelectable,
                provideRemoteConfigAdapter().getBoolean("is_characteristics_visible_in_listing"),
                provideRemoteConfigAdapter().getString("seller_rating_enabled_areas").mapToStringArray().containsIgnoreCase(VendorRatingArea.Other.area),
                compareViewType, provideRemoteConfigAdapter().getString("display_badges").mapToStringArray())

        // The list must be set before any mutator runs, and ArrayList supports the in-place clear
        // and add calls they use.
        items = arrayListOf()
        delegatesManager.addDelegate(VIEW_TYPE_BROWSE_CATEGORIES, CompareBrowseCategoriesAdapterDelegate())
        // One instance is registered under three keys, so the layout comes from its own viewType
        // and not from the key.
        delegatesManager.addDelegate(VIEW_TYPE_REGULAR, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_GRID, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_BIG, productAdapterDelegate)
    }

    /**
     * Replaces the contents in place, keeping the same list object, then redraws everything.
     */
    fun setNewItems(newItems: List<DisplayableCompareListingItem>) {
        items.run {
            clear()
            addAll(newItems)
        }
        notifyDataSetChanged()
    }

    fun setItem(position: Int, item: DisplayableCompareListingItem) {
        items[position] = item
        notifyItemChanged(position)
    }

    /**
     * An empty list is skipped, so no zero-length insert is notified. For example, with 5 items,
     * adding 3 notifies an insert at start 5 with count 3.
     */
    fun addItems(itemsToAdd: List<DisplayableCompareListingItem>) {
        if (itemsToAdd.isNotEmpty()) {
            val startPos = items.size
            items.addAll(itemsToAdd)
            notifyItemRangeInserted(startPos, itemsToAdd.size)
        }
    }

    /**
     * The default of -1 appends. For example, with 4 items, addItem(item = x) adds x at index 4
     * and notifies position 4.
     */
    fun addItem(position: Int = -1, item: DisplayableCompareListingItem) {
        if (position >= 0) {
            items.add(position, item)
            notifyItemInserted(position)
        } else {
            items.add(item)
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Out-of-range positions, including negatives, are ignored silently.
     */
    fun removeItem(position: Int) {
        if (position in 0..(itemCount - 1)) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun removeItem(item: DisplayableCompareListingItem) {
        if (itemCount > 0) {
            // Matching is by identity (===), not equals, so an equal copy is not found. Only the
            // first occurrence is removed, and a miss does nothing.
            val position = items.indexOfFirst { it === item }.let {
                if (it > -1) it else null
            }
            position?.let {
                removeItem(position)
            }
        }
    }

    private fun updateViewTypeValue() {
        compareViewType = if (viewType == VIEW_TYPE_BROWSE_CATEGORIES) CompareListingAdapter.VIEW_TYPE_BIG else viewType
    }

    /**
     * The position must be a valid index into items.
     */
    fun isProductType(position: Int): Boolean {
        return items[position] is Product
    }

    companion object {

        const val VIEW_TYPE_BROWSE_CATEGORIES = 0
        const val VIEW_TYPE_REGULAR = 1
        const val VIEW_TYPE_GRID = 2
        const val VIEW_TYPE_BIG = 3
    }

}
