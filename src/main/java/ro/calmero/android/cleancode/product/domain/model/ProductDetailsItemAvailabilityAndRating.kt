/*
 * Builds a serializable details-screen item that carries a product's feedback, its display offer
 * and the flags for how reviews are shown. The companion create is the way to build it: it copies
 * the feedback and offer from a ProductDomainLayer and takes the two review flags from the caller.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.holders.Offer

data class ProductDetailsItemAvailabilityAndRating private constructor(
    val productFeedback: ProductFeedback?,
    val displayOffer: Offer,
    val areReviewsClickable: Boolean,
    val shouldShowReviews: Boolean,
    val isBfLayoutEnabled: Boolean,
) : DisplayableProductDetailsItem, Serializable {
    /**
     * Fixed sort key, the same one ProductDetailsItemButtons uses.
     */
    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"

    companion object {

        fun create(
            item: ProductDomainLayer,
            shouldShowReviews: Boolean,
            areReviewsClickable: Boolean
        ): ProductDetailsItemAvailabilityAndRating =
            ProductDetailsItemAvailabilityAndRating(
                productFeedback = item.product.feedback,
                displayOffer = item.displayOffer,
                areReviewsClickable = areReviewsClickable,
                shouldShowReviews = shouldShowReviews,
                isBfLayoutEnabled = item.product.cartButtonLayout
                    ?.layout
                    ?.isNotEmpty()
                    .normalize()
            )
    }
}
