/*
 * Binds one favorite list row with its title, a public or locked icon and a pluralized product
 * count. It forwards row clicks with the current adapter position and the favorite.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.databinding.FragmentItemListDialogItemBinding

class ViewHolderFavoriteList(
    itemView: View,
    private val onClickFavFn: (position: Int, favorite: Favorite) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {
    val binding = FragmentItemListDialogItemBinding.bind(itemView)

    fun bind(fav: Favorite) {
        val visibilityIcon =
            if (fav.isPublic) R.drawable.ic_global
            else R.drawable.ic_lock
        // The count is passed both to choose the plural form and as the format argument.
        val favTitleCounter = itemView.resources.getQuantityString(
            R.plurals.vendor_total_number_of_products, fav.productsCount, fav.productsCount
        )
        binding.apply {
            tvListName.text = fav.title
            ivAccess.setImageResource(visibilityIcon)
            tvCount.apply {
                visibility = View.VISIBLE
                text = favTitleCounter
            }
        }
        // The listener is replaced on every bind, so a reused row reports its latest favorite. The
        // position it reports counts the leading add-new row.
        itemView.setOnClickListener { onClickFavFn(adapterPosition, fav) }
    }

    companion object {
        @LayoutRes
        val RES_LAYOUT_ID = R.layout.fragment_item_list_dialog_item
    }
}
