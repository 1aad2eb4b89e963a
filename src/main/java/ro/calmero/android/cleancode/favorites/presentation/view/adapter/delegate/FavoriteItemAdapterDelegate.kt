/*
 * Connects product rows of the favorites list to FavoriteProductVH through the adapter-delegates
 * library. The constructor takes two feature flags, three callbacks and an optional list of badge
 * types. It hands all of them unchanged to each view holder it creates, so they hold for every row
 * this delegate builds. On bind, only the DisplayableFavorite item is passed on.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayFavoriteItem
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavorite
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteProduct
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.FavoriteProductVH

/**
 * The flags and callbacks are fixed for the delegate's lifetime. Changing them means creating a
 * new delegate, since view holders that already exist keep the values they were built with.
 */
class FavoriteItemAdapterDelegate(
    private val isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    private val onAddToCartFn: (position: Int, favoriteProduct: FavoriteProduct) -> Unit,
    private val onFavItemClickFn: (position: Int, favoriteProduct: FavoriteProduct) -> Unit,
    private val showPopupMenuListener: (displayableFavorite: DisplayableFavorite, view: View) -> Unit,
    private val badgesTypeToDisplay: List<String>? = null
) : AbsListItemAdapterDelegate<DisplayableFavorite, DisplayFavoriteItem, FavoriteProductVH>() {

    /**
     * Any item whose runtime type is DisplayableFavorite is claimed here. Footer items fail this
     * check and fall to the footer delegate.
     */
    override fun isForViewType(item: DisplayFavoriteItem, items: MutableList<DisplayFavoriteItem>, position: Int): Boolean {
        return item is DisplayableFavorite
    }

    override fun onCreateViewHolder(parent: ViewGroup): FavoriteProductVH {
        // Each callback is given to the holder, so clicks reach the screen with the position and
        // product the holder reports. badgesTypeToDisplay may be null when the caller leaves the
        // default.
        return FavoriteProductVH(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_wishlist, parent, false),
            isVendorRatingEnabled,
            isUnfairPriceEnabled,
            onAddToCartFn,
            onFavItemClickFn,
            showPopupMenuListener,
            badgesTypeToDisplay
        )
    }

    override fun onBindViewHolder(item: DisplayableFavorite, viewHolder: FavoriteProductVH, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind redraws the full row.
        viewHolder.bind(item)
    }
}
