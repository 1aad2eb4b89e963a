/*
 * Connects footer rows of the favorites list to their view holder through the adapter-delegates
 * library. The delegate claims any item that is a DisplayableFavoriteFooter, inflates the footer
 * layout when a holder is needed, and passes the item to FavoriteFooterVH on each bind.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayFavoriteItem
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavoriteFooter
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.FavoriteFooterVH

class FavoriteFooterAdapterDelegate :
    AbsListItemAdapterDelegate<DisplayableFavoriteFooter, DisplayFavoriteItem, FavoriteFooterVH>() {

    /**
     * Matching is by runtime type alone, so every footer item, wherever it sits in the list, goes
     * to this delegate.
     */
    override fun isForViewType(item: DisplayFavoriteItem, items: MutableList<DisplayFavoriteItem>, position: Int): Boolean {
        return item is DisplayableFavoriteFooter
    }

    override fun onCreateViewHolder(parent: ViewGroup): FavoriteFooterVH {
        // Inflating with the parent but without attaching lets the new view get the parent's
        // layout params, while the RecyclerView attaches it itself.
        return FavoriteFooterVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.total_favorite_list, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: DisplayableFavoriteFooter,
        viewHolder: FavoriteFooterVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update still rebinds the whole footer.
        viewHolder.bind(item)
    }
}
