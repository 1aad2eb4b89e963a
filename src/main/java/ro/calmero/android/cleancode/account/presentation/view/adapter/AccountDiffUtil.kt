/*
 * Compares two item lists for DiffUtil. An account item keeps its identity across lists by type
 * alone, while any other item matches only if it is equal. Content changes are detected by
 * equality in every case.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.account.domain.model.AccountItem
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem

class AccountDiffUtil(
    private val oldItems: List<DisplayableAccountItem>,
    private val newItems: List<DisplayableAccountItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * For example, two account items of the same type but with different fields count as the same
     * item. areContentsTheSame then returns false, so DiffUtil reports a change rather than a
     * removal and an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return if (oldItem is AccountItem && newItem is AccountItem) {
            oldItem.type == newItem.type
        } else {
            oldItem == newItem
        }
    }

    /**
     * Equality is the only test here, so items without a custom equals will compare by reference.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
}
