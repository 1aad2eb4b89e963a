package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.SortAndFilterReviewVH
import ro.calmero.android.holders.SortOption

/**
 * Shows the sort and filter row of the reviews list. Items of type FilterHolderModel are claimed,
 * each new SortAndFilterReviewVH is inflated with the two click callbacks, and binding hands the
 * model to the holder. Unlike the search delegate, both callbacks here are required and non-null.
 * They are fixed when each holder is created, so changing them later means building a new
 * delegate.
 */
class SortAndFilterAdapterDelegate(
    private val onSortClickFn: (SortOption) -> Unit,
    private val onFilterClickFn: () -> Unit,
) : AbsListItemAdapterDelegate<FilterHolderModel, DisplayableReviewItem, SortAndFilterReviewVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): SortAndFilterReviewVH {
        return SortAndFilterReviewVH(
            LayoutInflater.from(parent.context)
                .inflate(SortAndFilterReviewVH.RES_LAYOUT_ID, parent, false),
            onSortClickFn,
            onFilterClickFn
        )
    }

    override fun isForViewType(
        item: DisplayableReviewItem,
        items: List<DisplayableReviewItem>,
        position: Int,
    ): Boolean = item is FilterHolderModel

    override fun onBindViewHolder(
        item: FilterHolderModel,
        viewHolder: SortAndFilterReviewVH,
        payloads: List<Any>,
    ) = viewHolder.bind(item)
}
