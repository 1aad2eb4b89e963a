/*
 * Builds the rating section item for the product page, returning null when the product has no
 * feedback or the item does not allow feedback. The positive-rating text is assembled on each read
 * from the stored percentage and message.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

class ProductDetailsItemRating private constructor(
    val rating: Float,
    val reviewsCount: Int,
    val allowInteraction: Boolean,
    val positiveRatingPercentage: String? = null,
    val positiveRatingMessage: String,
    val isPdRatingAddReviewTextDisplayed: Boolean
) : DisplayableProductDetailsItem {

    override val SORT_ID = "top_reviews"

    /**
     * Null whenever the percentage is null. With a percentage of "92" and a message "m", this
     * yields "92% m". An empty message leaves a trailing space.
     */
    val positiveRating: String?
        get() {
            return positiveRatingPercentage?.let { "$it% $positiveRatingMessage" }
        }

    companion object {
        fun create(
            item: ProductDomainLayer,
            allowInteraction: Boolean,
            isPositiveRatingPercentageEnabled: Boolean,
            isPdRatingAddReviewTextDisplayed: Boolean
        ): ProductDetailsItemRating? = item.product.feedback?.takeIf {
            // Existing feedback is dropped entirely when allowFeedback is false.
            item.allowFeedback
        }?.let {
            // The review count defaults to 0. The percentage is kept only if it is above 0 and the
            // flag is on, so a zero percentage hides the positive-rating text. A missing message
            // becomes an empty string.
            ProductDetailsItemRating(
                rating = it.rating,
                reviewsCount = it.reviews?.count ?: 0,
                allowInteraction = allowInteraction,
                positiveRatingPercentage = item.product.feedback?.reviews?.positivePercentage?.takeIf { p -> p > 0 && isPositiveRatingPercentageEnabled }?.toString(),
                positiveRatingMessage = item.product.feedback?.reviews?.positivePercentageMessage ?: "",
                isPdRatingAddReviewTextDisplayed = isPdRatingAddReviewTextDisplayed
            )
        }
    }
}
