/*
 * Shows the fixed add-new row, reusing the favorite row layout with a title and plus icon, and
 * calls the given callback on any click of the row.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.databinding.FragmentItemListDialogItemBinding

class ViewHolderNewFavoriteList(
    itemView: View,
    private val onAddNewListClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The adapter never binds this holder, so the title, icon and click listener are set only
     * here, once per created view.
     */
    val binding = FragmentItemListDialogItemBinding.bind(itemView).apply {
        tvListName.text = this.root.resources.getString(R.string.label_addlist_title)
        ivAccess.setImageResource(R.drawable.ic_plus_black_24dp)
        itemView.setOnClickListener { onAddNewListClick() }
    }

    companion object {
        @LayoutRes
        val RES_LAYOUT_ID = R.layout.fragment_item_list_dialog_item
    }
}
