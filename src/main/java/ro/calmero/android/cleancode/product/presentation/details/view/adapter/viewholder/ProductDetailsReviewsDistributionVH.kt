/*
 * Shows the reviews distribution card. The reviews listener is set once at creation with the
 * main-details-widget starting flow. Every bind reports reviews as visible to TrackingManager
 * before binding the item to the ViewProductReviewsCard root view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemReviewsDistribution
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ProductDetailsReviewsDistributionVH(
    view: View,
    onReviewsListener: ViewProductReviewsCard.OnReviewsListener
) : RecyclerView.ViewHolder(view) {

    init {
        (itemView as ViewProductReviewsCard).setReviewsListener(
            listener = onReviewsListener,
            startingFlow = AddReviewStartingFlow.MAIN_DETAILS_WIDGET
        )
    }

    fun bind(item: ProductDetailsItemReviewsDistribution) {
        // Runs on every bind, so rebinding the same item, for example after scrolling it back into
        // view, reports it again.
        TrackingManager.trackReviewsVisible(
            TrackableProduct.fromProduct(item.product)
        )

        (itemView as ViewProductReviewsCard).bind(item)
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_reviews_distribution
    }
}
