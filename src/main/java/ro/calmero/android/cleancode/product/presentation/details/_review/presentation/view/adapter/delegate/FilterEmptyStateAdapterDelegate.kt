/*
 * Turns the EmptyStateFilterModel entry of a DisplayableReviewItem list into a
 * FilterEmptyStateReviewVH row. The delegate library first asks isForViewType which delegate owns
 * a position, then creates a holder when needed, then binds it.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.EmptyStateFilterModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.FilterEmptyStateReviewVH

/**
 * The clear-filters callback is given to every holder at creation, so all of them share the same
 * function.
 */
class FilterEmptyStateAdapterDelegate(
    private val onClickClearFiltersFn: () -> Unit
) : AbsListItemAdapterDelegate<EmptyStateFilterModel, DisplayableReviewItem, FilterEmptyStateReviewVH>() {

    /**
     * The third inflate argument is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterEmptyStateReviewVH = FilterEmptyStateReviewVH(
        itemView = LayoutInflater.from(parent.context).inflate(FilterEmptyStateReviewVH.RES_LAYOUT_ID, parent, false),
        onClickClearFiltersFn = onClickClearFiltersFn
    )

    override fun isForViewType(item: DisplayableReviewItem, items: MutableList<DisplayableReviewItem>, position: Int): Boolean =
            item is EmptyStateFilterModel

    /**
     * bind() takes no data, so none of the model's fields affect how the row is drawn.
     */
    override fun onBindViewHolder(item: EmptyStateFilterModel, viewHolder: FilterEmptyStateReviewVH, payloads: MutableList<Any>) =
            viewHolder.bind()
}
