/*
 * Wraps the reviews header card in a view holder. It connects the card to the reviews listener
 * once, at creation, and hands each bound ProductFeedback to the card.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard

class ProductReviewsHeaderVH(
    itemView: View,
    onReviewsListener: ViewProductReviewsCard.OnReviewsListener?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The casts need the root of item_product_feedback_header to be a ViewProductReviewsCard.
     * Otherwise they throw ClassCastException. The starting flow is always MAIN_PAGE for this
     * header.
     */
    init {
        (itemView as ViewProductReviewsCard).setReviewsListener(
            listener = onReviewsListener,
            startingFlow = AddReviewStartingFlow.MAIN_PAGE
        )
    }

    /**
     * A null productFeedback is passed to the card as is.
     */
    fun bind(productFeedback: ProductFeedback?) {
        (itemView as ViewProductReviewsCard).bind(productFeedback)
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_product_feedback_header
    }
}
