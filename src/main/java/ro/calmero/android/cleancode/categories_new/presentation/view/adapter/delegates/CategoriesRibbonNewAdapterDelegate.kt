/*
 * Adapter delegate for new-design ribbon rows. It claims a CategoryRibbon only when isNewDesign is
 * true and inflates ItemCategoriesRibbonWidgetNewBinding. Apart from that layout, it builds and
 * binds the same CategoryRibbonVH as the old-design delegate. Changing the isNewDesign test here
 * without changing the old-design delegate's test could leave a ribbon with no delegate, or with
 * two.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder.CategoryRibbonVH
import ro.calmero.android.databinding.ItemCategoriesRibbonWidgetNewBinding

class CategoriesRibbonNewAdapterDelegate(
    private val onClickListener: (CategoryRibbon) -> Unit
) : AbsListItemAdapterDelegate<DisplayableCategoriesItemNew, DisplayableCategoriesItemNew, CategoryRibbonVH>() {

    override fun isForViewType(
        item: DisplayableCategoriesItemNew,
        items: MutableList<DisplayableCategoriesItemNew>,
        position: Int
    ): Boolean {
        return item is CategoryRibbon && item.isNewDesign
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryRibbonVH {
        // Only the layout binding differs from the old-design delegate; the root view goes to the
        // shared holder class, so that holder must handle both layouts.
        val view = ItemCategoriesRibbonWidgetNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
        return CategoryRibbonVH(view, onClickListener)
    }

    override fun onBindViewHolder(
        item: DisplayableCategoriesItemNew,
        viewHolder: CategoryRibbonVH,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType admitted only CategoryRibbon items.
        viewHolder.bind(item as CategoryRibbon)
    }
}
