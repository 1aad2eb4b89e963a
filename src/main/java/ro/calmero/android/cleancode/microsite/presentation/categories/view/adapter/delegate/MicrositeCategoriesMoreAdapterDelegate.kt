/*
 * Adapter delegate that renders MicrositeCategoryMore entries in the categories list. It inflates
 * the "more" layout into a MicrositeCategoriesMoreVH. The onClickMoreFn passed to the constructor
 * is handed to each holder it creates, so taps on any "more" row in this list reach the same
 * function.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesMoreVH

class MicrositeCategoriesMoreAdapterDelegate(
        private val onClickMoreFn: (MicrositeCategoryMore) -> Unit
) : AbsListItemAdapterDelegate<MicrositeCategoryMore, DisplayableMicrositeCategoriesItem, MicrositeCategoriesMoreVH>() {

    /**
     * Each new holder gets the same onClickMoreFn. The layout is inflated unattached so the
     * RecyclerView can add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeCategoriesMoreVH = MicrositeCategoriesMoreVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_microsite_categories_more, parent, false),
            onClickMoreFn
    )

    /**
     * A type check alone decides the match, so a MicrositeCategoryMore at any position is handled
     * here.
     */
    override fun isForViewType(
            item: DisplayableMicrositeCategoriesItem,
            items: MutableList<DisplayableMicrositeCategoriesItem>,
            position: Int
    ): Boolean = item is MicrositeCategoryMore


    override fun onBindViewHolder(item: MicrositeCategoryMore, viewHolder: MicrositeCategoriesMoreVH, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind redraws the row from the item.
        viewHolder.bind(item)
    }
}
