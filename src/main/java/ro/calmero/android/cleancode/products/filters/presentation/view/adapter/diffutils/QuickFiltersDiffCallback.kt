/*
 * Feeds DiffUtil two quick filter lists as given. Because both checks use equals, a chip whose
 * contents change counts as a removal plus an insertion, not an update.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem

/**
 * Quick filter chips carry no id, so equality decides both identity and contents.
 */
class QuickFiltersDiffCallback(
    private val oldItems: List<QuickFilterItem>,
    private val newItems: List<QuickFilterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * DiffUtil passes positions within the sizes reported above.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
