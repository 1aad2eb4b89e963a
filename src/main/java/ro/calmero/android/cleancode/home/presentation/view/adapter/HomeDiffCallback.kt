/*
 * Compares two snapshots of home rows for DiffUtil. A row counts as the same item only when both
 * lists hold the very same instance. Its contents count as unchanged when the two rows are equal
 * by equals.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem

class HomeDiffCallback(
    private val oldItems: List<DisplayableHomeItem>,
    private val newItems: List<DisplayableHomeItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems.getOrNull(oldItemPosition) === newItems.getOrNull(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
    }
}
