package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureMenuItem

/**
 * Rows of the exploring categories list; they carry no id, so equality decides both identity and
 * contents.
 */
class ExploringCategoriesDiffUtils(
    private val oldItems: List<RuptureMenuItem>,
    private val newItems: List<RuptureMenuItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
