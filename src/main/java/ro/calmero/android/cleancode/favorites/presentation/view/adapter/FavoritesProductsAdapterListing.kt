/*
 * RecyclerView adapter for the favorites list. It keeps DisplayFavoriteItem entries in one mutable
 * list, and a delegates manager draws each entry as either a product row or a footer. The
 * constructor's flags and callbacks go straight to the product row delegate. Each method that
 * changes the list then notifies the adapter, with a full refresh or a single-item notification.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayFavoriteItem
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavorite
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteProduct
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.delegate.FavoriteFooterAdapterDelegate
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.delegate.FavoriteItemAdapterDelegate

class FavoritesProductsAdapterListing(
        isVendorRatingEnabled: Boolean,
        isUnfairPriceEnabled: Boolean,
        onAddToCartFn: (Int, FavoriteProduct) -> Unit,
        onFavItemClickFn: (Int, FavoriteProduct) -> Unit,
        showPopupMenuListener: (DisplayableFavorite, View) -> Unit,
        badgesTypeToDisplay: List<String>? = null
) : ListDelegationAdapter<MutableList<DisplayFavoriteItem>>() {

    companion object {
        /**
         * View type keys under which the two delegates are registered.
         */
        const val ITEM_VIEW_FAV_ITEM = 1
        const val ITEM_VIEW_FOOTER = 0
    }

    init {
        setHasStableIds(true)

        delegatesManager.addDelegate(
                ITEM_VIEW_FAV_ITEM,
                FavoriteItemAdapterDelegate(
                        isVendorRatingEnabled,
                        isUnfairPriceEnabled,
                        onAddToCartFn,
                        onFavItemClickFn,
                        showPopupMenuListener,
                        badgesTypeToDisplay = badgesTypeToDisplay
                )
        )

        delegatesManager.addDelegate(
                ITEM_VIEW_FOOTER,
                FavoriteFooterAdapterDelegate()
        )

        // The list is created here so the other methods can clear and add to it from the start.
        items = mutableListOf()
    }

    fun setData(items: List<DisplayFavoriteItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(newData: List<DisplayFavoriteItem>) {
        // On an empty list, appending is done as a full replace through setData.
        if (items.isEmpty()) {
            setData(newData)
            return
        }

        items.addAll(newData)
        notifyDataSetChanged()
    }

    fun addItem(position: Int? = null, item: DisplayFavoriteItem) {
        // A null position appends at the end; a position outside 0..size makes add throw.
        val newPosition = position ?: items.size
        items.add(newPosition, item)
        notifyItemInserted(newPosition)
    }

    fun updateItem(position: Int, item: DisplayFavoriteItem) {
        val size = items.size - 1
        // Out-of-range positions are ignored and nothing is notified.
        if (position in 0..size) {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    fun removeItem(position: Int) {
        val size = items.size - 1
        if (position in 0..size) {
            items.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are list positions, so an item's id changes when items before it are added or
        // removed.
        return position.toLong()
    }

}
