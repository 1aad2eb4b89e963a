/*
 * Shows each Category as a plain old-layout row. item_categories_old is inflated into a CategoryVH
 * that gets onCategoryClickFn, and each bind passes the Category alone, ignoring payloads. The
 * flags and columnSpan are vals fixed at construction, so one instance always gives the same
 * answer for every Category.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.presentation.view.adapter.viewholder.CategoryVH

internal class CategoryOldItemAdapterDelegate(
    private val columnSpan: Int,
    private val shouldDisplaySupracategoriesOldLayout : Boolean,
    private val shouldDisplayCategoriesOldLayout : Boolean,
    private val onCategoryClickFn: (category: Category) -> Unit
) : AbsListItemAdapterDelegate<Category, DisplayableCategoriesItem, CategoryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): CategoryVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_categories_old, parent, false)
        return CategoryVH(onCategoryClickFn, itemView)
    }

    override fun isForViewType(
        item: DisplayableCategoriesItem,
        items: MutableList<DisplayableCategoriesItem>,
        position: Int
    ): Boolean {
        // Needs columnSpan exactly 1 and at least one old-layout flag. For example, columnSpan 2
        // rejects every Category, and both flags false leave the row to
        // CategoryItemPictureAdapterDelegate, whose first clause then holds.
        return item is Category && columnSpan == 1 && (shouldDisplaySupracategoriesOldLayout || shouldDisplayCategoriesOldLayout)
    }

    override fun onBindViewHolder(
        item: Category,
        viewHolder: CategoryVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
