/*
 * Shows the product reviews header inside a list of DisplayableReviewItem built from adapter
 * delegates. isForViewType claims any item that is a ProductFeedback, onCreateViewHolder inflates
 * the header layout and hands the optional reviews listener to ProductReviewsHeaderVH, and
 * onBindViewHolder passes the item to that holder's bind. The listener is set once, when each
 * holder is created, so every header holder made by one delegate instance shares the same
 * listener.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ProductReviewsHeaderVH
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard

class ReviewsHeaderAdapterDelegate(
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener?,
) : AbsListItemAdapterDelegate<ProductFeedback, DisplayableReviewItem, ProductReviewsHeaderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductReviewsHeaderVH {
        return ProductReviewsHeaderVH(
            LayoutInflater.from(parent.context)
                .inflate(ProductReviewsHeaderVH.RES_LAYOUT_ID, parent, false),
            onReviewsListener,
        )
    }

    /**
     * AbsListItemAdapterDelegate casts the item to ProductFeedback before binding, so this type
     * check is what makes that cast hold.
     */
    override fun isForViewType(
        item: DisplayableReviewItem,
        items: List<DisplayableReviewItem>,
        position: Int,
    ): Boolean = item is ProductFeedback

    override fun onBindViewHolder(
        item: ProductFeedback,
        viewHolder: ProductReviewsHeaderVH,
        payloads: List<Any>,
    ) = viewHolder.bind(item)
}
