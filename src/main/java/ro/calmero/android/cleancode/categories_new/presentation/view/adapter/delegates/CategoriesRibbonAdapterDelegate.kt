/*
 * Adapter delegate for old-design ribbon rows. It claims a CategoryRibbon only when isNewDesign is
 * false, inflates ItemCategoriesRibbonWidgetViewBinding and wraps the root view in a
 * CategoryRibbonVH that carries the click callback. CategoriesRibbonNewAdapterDelegate takes the
 * ribbons whose isNewDesign is true, so the two isForViewType checks split every CategoryRibbon
 * between them with no overlap.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder.CategoryRibbonVH
import ro.calmero.android.databinding.ItemCategoriesRibbonWidgetViewBinding

class CategoriesRibbonAdapterDelegate(
    private val onClickListener: (CategoryRibbon) -> Unit
) : AbsListItemAdapterDelegate<DisplayableCategoriesItemNew, DisplayableCategoriesItemNew, CategoryRibbonVH>() {

    override fun isForViewType(
        item: DisplayableCategoriesItemNew,
        items: MutableList<DisplayableCategoriesItemNew>,
        position: Int
    ): Boolean {
        return item is CategoryRibbon && !item.isNewDesign
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryRibbonVH {
        val view = ItemCategoriesRibbonWidgetViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
        // Only the root view is kept; the holder receives a plain View rather than the binding
        // object.
        return CategoryRibbonVH(view, onClickListener)
    }

    override fun onBindViewHolder(
        item: DisplayableCategoriesItemNew,
        viewHolder: CategoryRibbonVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item as CategoryRibbon)
    }
}
