/*
 * Maps Review entries of the list to ProductReviewsItemVH rows. It carries six callbacks that the
 * holder invokes for likes, pictures, comments, user taps, edits and client-type taps. Holders are
 * created once with all callbacks and then rebound with a different Review each time RecyclerView
 * recycles them.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ProductReviewsItemVH

/**
 * onClickUserFn is the only nullable callback here, and it is passed on to the holder still
 * nullable. Every other callback must be supplied.
 */
class ReviewItemAdapterDelegate(
    private val onClickLikeFn: ((Int) -> Unit),
    private val onClickReviewPictureFn: ((List<ReviewPicture>, Int) -> Unit),
    private val onClickAddCommentFn: ((Int) -> Unit),
    private val onClickUserFn: ((Int) -> Unit)?,
    private val onEditReviewFn: ((Int) -> Unit),
    private val onClickClientTypeFn: (View, Int) -> Unit,
) : AbsListItemAdapterDelegate<Review, DisplayableReviewItem, ProductReviewsItemVH>() {

    /**
     * The picture callback is passed under the holder's own parameter name, onClickPictureFn.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductReviewsItemVH = ProductReviewsItemVH(
        itemView = LayoutInflater.from(parent.context).inflate(
            ProductReviewsItemVH.RES_LAYOUT_ID,
            parent,
            false
        ),
        onClickLikeFn = onClickLikeFn,
        onClickPictureFn = onClickReviewPictureFn,
        onClickAddCommentFn = onClickAddCommentFn,
        onClickUserFn = onClickUserFn,
        onEditReviewFn = onEditReviewFn,
        onClickClientTypeFn = onClickClientTypeFn
    )

    /**
     * A plain type check, so any Review instance in the list is drawn by this delegate whatever
     * its position.
     */
    override fun isForViewType(item: DisplayableReviewItem, items: MutableList<DisplayableReviewItem>, position: Int): Boolean =
        item is Review

    override fun onBindViewHolder(item: Review, viewHolder: ProductReviewsItemVH, payloads: MutableList<Any>) =
        viewHolder.bind(item)
}
