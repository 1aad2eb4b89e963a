/*
 * Header row that shows an ExploringCategoryHeader's headerName. Its nested Delegator matches
 * items of that type, reports view type 2 and creates the holder from the
 * item_exploring_categories_header layout.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader

class MoreCategoriesHeaderVH(view: View) : LiveVH<ExploringCategoryHeader>(view) {

    companion object {
        val resId: Int = R.layout.item_exploring_categories_header
    }

    class Delegator : VHDelegator<MoreCategoriesHeaderVH>() {
        init {
            viewType = 2
        }

        /**
         * Any ExploringCategoryHeader instance matches, whatever its contents.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is ExploringCategoryHeader
        }

        override fun create(parent: ViewGroup): MoreCategoriesHeaderVH {
            return MoreCategoriesHeaderVH(
                newView(
                    parent,
                    resId
                )
            )
        }
    }

    /**
     * payloads are ignored, so partial updates redraw the title in full; the title view is looked
     * up on every bind.
     */
    override fun bind(data: ExploringCategoryHeader, payloads: List<Any>?) {
        itemView.findViewById<AppCompatTextView>(R.id.tvCategoryTitle).setText(data.headerName)
    }
}
