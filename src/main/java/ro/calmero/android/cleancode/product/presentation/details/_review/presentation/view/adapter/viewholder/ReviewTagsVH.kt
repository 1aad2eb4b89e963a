/*
 * Binds a ViewReviewTags widget as a list item. When the item has tags, the widget is shown and
 * filled as checkable, with the item's selected tag preselected. When there are no tags, the
 * widget is hidden and its child views are removed.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewTagsDisplayableItem
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewReviewTags

class ReviewTagsVH(val view: ViewReviewTags) : LiveVH<ReviewTagsDisplayableItem>(view.rootView) {
    override fun bind(data: ReviewTagsDisplayableItem, payloads: List<Any>?) {
        if (data.tags.isNotEmpty()) {

            view.apply {
                visibility = View.VISIBLE
                bind(
                    tags = data.tags,
                    tagsMessages = data.tagsMessages,
                    preselectedTagId = data.selectedTag,
                    isCheckable = true
                )
            }
        } else {
            view.apply {
                visibility = View.GONE
                // Emptying the widget leaves no tags from an earlier bind of this recycled holder.
                removeAllViews()
            }
        }
    }
}
