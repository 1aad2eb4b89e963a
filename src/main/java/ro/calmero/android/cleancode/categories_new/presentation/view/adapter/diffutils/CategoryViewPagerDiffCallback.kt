/*
 * Compares an old and a new list of category pages for DiffUtil, so a pager adapter only has to
 * update the positions that changed. Two items count as the same page when their page type and
 * category id match. They count as unchanged only when the two objects are equal by equals.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData

class CategoryViewPagerDiffCallback(
    private val oldItems: List<CategoryPageData>,
    private val newItems: List<CategoryPageData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Two pages of the same type that both have no category match here, since null == null.
        return ((oldItem.pageType == newItem.pageType) && (oldItem.category?.id == newItem.category?.id))

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // This is only checked for pairs that areItemsTheSame already matched, and any field
        // difference makes DiffUtil rebind that page.
        return oldItem == newItem
    }

}
