/*
 * Adapter delegate that renders MicrositeCategoryItemTitle entries in the categories list. It
 * inflates the title layout into a MicrositeCategoriesTitleVH and hands each holder the same
 * onClickMoreFn. That function receives the title item, so a tap reports which section title
 * triggered it.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesTitleVH

class MicrositeCategoriesTitleAdapterDelegate(
        private val onClickMoreFn: (MicrositeCategoryItemTitle) -> Unit
) : AbsListItemAdapterDelegate<MicrositeCategoryItemTitle, DisplayableMicrositeCategoriesItem, MicrositeCategoriesTitleVH>() {

    /**
     * Inflated without attaching to parent, because the RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeCategoriesTitleVH = MicrositeCategoriesTitleVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_microsite_categories_title, parent, false),
        onClickMoreFn
    )

    /**
     * Matching is by type only, so every title item in the list is rendered through this delegate.
     */
    override fun isForViewType(item: DisplayableMicrositeCategoriesItem, items: MutableList<DisplayableMicrositeCategoriesItem>, position: Int): Boolean =
        item is MicrositeCategoryItemTitle

    override fun onBindViewHolder(item: MicrositeCategoryItemTitle, viewHolder: MicrositeCategoriesTitleVH, payloads: MutableList<Any>) {
        // Payloads are dropped, so each bind fully redraws the title from the item.
        viewHolder.bind(item)
    }
}
