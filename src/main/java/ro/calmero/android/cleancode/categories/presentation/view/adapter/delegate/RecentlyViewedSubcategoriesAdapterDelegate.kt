/*
 * Shows the recently viewed categories block. Any RecentlyViewedCategoriesItem is routed here with
 * no layout flag involved, and a RecentSubcategoriesVH draws it from
 * recently_viewed_categories_layout_new. The delegate only wires three nullable callbacks into the
 * holder: one to open a viewed category, one to delete it, and one to delete all of them. That way
 * the holder's clicks reach whoever built this delegate.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.domain.model.RecentlyViewedCategoriesItem
import ro.calmero.android.cleancode.categories.presentation.view.adapter.viewholder.RecentSubcategoriesVH

internal class RecentlyViewedSubcategoriesAdapterDelegate(
    private val onClickOpenCategoryViewedFn: ((Category) -> Unit)?,
    private val onClickDeleteCategoryViewedFn: ((Category) -> Unit)?,
    private val onDeleteAllCategoriesViewedFn: (() -> Unit)?
) : AbsListItemAdapterDelegate<RecentlyViewedCategoriesItem, DisplayableCategoriesItem, RecentSubcategoriesVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecentSubcategoriesVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.recently_viewed_categories_layout_new, parent, false)
        return RecentSubcategoriesVH(
            view = itemView,
            onOpenCategoryClick = onClickOpenCategoryViewedFn,
            onDeleteCategoryClick = onClickDeleteCategoryViewedFn,
            onDeleteAllCategoriesClick = onDeleteAllCategoriesViewedFn
        )
    }

    override fun isForViewType(
        item: DisplayableCategoriesItem,
        items: MutableList<DisplayableCategoriesItem>,
        position: Int
    ): Boolean {
        // The item's type alone decides, so this block is taken whatever layout flags the other
        // category delegates check.
        return item is RecentlyViewedCategoriesItem
    }

    override fun onBindViewHolder(
        item: RecentlyViewedCategoriesItem,
        viewHolder: RecentSubcategoriesVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are dropped, so every change rebinds the whole block from the item.
        viewHolder.bind(item)
    }
}
