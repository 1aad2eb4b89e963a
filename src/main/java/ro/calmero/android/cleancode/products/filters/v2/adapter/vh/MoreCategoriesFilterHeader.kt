/*
 * Shows the header of the exploring-categories part of the list, with only the header name as
 * text. The Delegator picks this holder for any ExploringCategoryHeader item and inflates the
 * header layout for it.
 */
package ro.calmero.android.cleancode.products.filters.v2.adapter.vh

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.databinding.ItemFilterMoreCategoriesHeaderBinding

internal class MoreCategoriesFilterHeader(view: View) : LiveVH<ExploringCategoryHeader>(view) {
    val binding = ItemFilterMoreCategoriesHeaderBinding.bind(view)

    override fun bind(data: ExploringCategoryHeader, payloads: List<Any>?) {
        // A bind with payloads leaves the current text unchanged.
        if (!payloads.isNullOrEmpty()) return

        binding.tvHeaderName.text = data.headerName
    }

    class Delegator : VHDelegator<MoreCategoriesFilterHeader>() {
        /**
         * Matching is done only by the item's type.
         */
        override fun matchesViewType(item: Any) = item is ExploringCategoryHeader

        override fun create(parent: ViewGroup) =
            MoreCategoriesFilterHeader(parent.newView(layout))
    }

    companion object {
        val layout = R.layout.item_filter_more_categories_header
    }
}
