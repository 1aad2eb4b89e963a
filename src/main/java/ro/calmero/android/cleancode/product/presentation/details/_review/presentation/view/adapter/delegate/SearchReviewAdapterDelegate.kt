/*
 * Shows the review search row in the reviews list. isForViewType claims SearchReviewsModel items,
 * onCreateViewHolder inflates the SearchReviewsVH layout and passes it the submit and clear
 * callbacks, and onBindViewHolder forwards the model to the holder's bind. The callbacks go to
 * each holder once, when it is created, and are not passed again on rebind.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.SearchReviewsModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.SearchReviewsVH

/**
 * Both callbacks default to null and reach SearchReviewsVH unchanged, so a delegate built with no
 * arguments gives holders null callbacks.
 */
class SearchReviewAdapterDelegate(
    private val onSearchTextSubmit: ((String) -> Unit)? = null,
    private val onSearchClearFn: (() -> Unit)? = null,
) : AbsListItemAdapterDelegate<SearchReviewsModel, DisplayableReviewItem, SearchReviewsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): SearchReviewsVH {
        return SearchReviewsVH(
            LayoutInflater.from(parent.context)
                .inflate(SearchReviewsVH.RES_LAYOUT_ID, parent, false),
            onSearchTextSubmit,
            onSearchClearFn,
        )
    }

    override fun isForViewType(
        item: DisplayableReviewItem,
        items: List<DisplayableReviewItem>,
        position: Int,
    ): Boolean = item is SearchReviewsModel

    override fun onBindViewHolder(
        item: SearchReviewsModel,
        viewHolder: SearchReviewsVH,
        payloads: List<Any>,
    ) = viewHolder.bind(item)
}
