/*
 * Adapts a list of favorites to a RecyclerView whose first row is a fixed add-new entry, followed
 * by one row per favorite. Row type is chosen by position alone, and every favorite position is
 * shifted by one when binding. getItemCount, getItemViewType and onBindViewHolder must agree on
 * that single leading row.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.ViewHolderFavoriteList
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.ViewHolderNewFavoriteList

class FavoritesListing(
    private val onClickAddNew: () -> Unit,
    private val onClickFavoriteFn: (position: Int, favorite: Favorite) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_FAV_LIST = 0
        private const val ITEM_ADD_NEW = 1
        // The "add new list" row shown before the favorites
        private const val EXTRA_ITEM_COUNT = 1
    }

    /**
     * Backing list of favorites only, never the add-new row, and replaced in full by setData.
     */
    private val items = arrayListOf<Favorite>()

    /**
     * Read-only view of the same list, so index 0 here is adapter position 1.
     */
    val data: List<Favorite> get() = items

    fun setData(newData: List<Favorite>) {
        items.clear()
        items.addAll(newData)
        // Refreshes every row, since the whole list is swapped without computing differences.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_FAV_LIST -> ViewHolderFavoriteList(
                LayoutInflater.from(parent.context)
                    .inflate(ViewHolderFavoriteList.RES_LAYOUT_ID, parent, false),
                onClickFavoriteFn
            )
            ITEM_ADD_NEW -> ViewHolderNewFavoriteList(
                LayoutInflater.from(parent.context)
                    .inflate(ViewHolderNewFavoriteList.RES_LAYOUT_ID, parent, false),
                onClickAddNew
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size + EXTRA_ITEM_COUNT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderFavoriteList -> {
                // Example: position 3 binds items[2]. The add-new holder at position 0 falls
                // through this when because its content is set when it is created.
                holder.bind(items[position - EXTRA_ITEM_COUNT])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_ADD_NEW
        else ITEM_FAV_LIST
    }
}
