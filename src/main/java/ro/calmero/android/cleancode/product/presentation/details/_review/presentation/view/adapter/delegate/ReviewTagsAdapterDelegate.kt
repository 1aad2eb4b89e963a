/*
 * Shows the tag chooser row for ReviewTagsDisplayableItem entries. Its view is a ViewReviewTags
 * built in code rather than inflated from a layout. The three optional tag callbacks are copied
 * onto that view when it is created. Binding forwards payloads, so partial updates reach the
 * holder alongside the item.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ReviewTagsVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewReviewTags

/**
 * All three callbacks default to null, so a caller can leave out any interaction it does not
 * handle.
 */
class ReviewTagsAdapterDelegate(
    private val onTagSelected: ((ReviewTag) -> Unit)? = null,
    private val onTagDeSelected: (() -> Unit)? = null,
    private val onInfoIconClicked: ((String?) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ReviewTagsDisplayableItem, DisplayableReviewItem, ReviewTagsVH>() {

    override fun isForViewType(item: DisplayableReviewItem, items: MutableList<DisplayableReviewItem>, position: Int): Boolean =
        item is ReviewTagsDisplayableItem

    /**
     * A view built in code has no layout params, so RecyclerView layout params are set here: full
     * width, with height that wraps the content.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ReviewTagsVH = ViewReviewTags(parent.context)
        .apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            applyPadding()
            // The qualified this is needed because the view has properties with the same names,
            // and an unqualified reference would assign each one to itself.
            onTagSelected = this@ReviewTagsAdapterDelegate.onTagSelected
            onTagDeselected = this@ReviewTagsAdapterDelegate.onTagDeSelected
            onInfoIconClicked = this@ReviewTagsAdapterDelegate.onInfoIconClicked
        }
        .run { ReviewTagsVH(this) }

    /**
     * Forwarding payloads lets the holder tell a full rebind (empty list) from a partial change
     * sent through notifyItemChanged.
     */
    override fun onBindViewHolder(item: ReviewTagsDisplayableItem, viewHolder: ReviewTagsVH, payloads: MutableList<Any>) =
        viewHolder.bind(item, payloads)
}
