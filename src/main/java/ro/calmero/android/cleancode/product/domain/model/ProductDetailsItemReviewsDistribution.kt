/*
 * Builds the reviews section model for the product details screen from a product's feedback, or
 * nothing when reviews are switched off or the product has no feedback. Objects come only from
 * create, which keeps the feedback and product, derives the list of characteristic ratings, and
 * passes the picture item and tags flag through unchanged.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.TagsMessages
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureItem
import ro.calmero.android.cleancode.product.presentation.details.util.getReviewCharacteristics
import ro.calmero.android.holders.Product

data class ProductDetailsItemReviewsDistribution private constructor(
        val data: ProductFeedback,
        val product: Product,
        val reviewPictureItem: ReviewPictureItem,
        val characteristics: List<ReviewCharacteristicDomainModel>,
        val tagsMessages: TagsMessages?,
        val isReviewTagsEnabled: Boolean,
) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID: String = "reviewsAndQuestions"

    companion object {
        fun create(item: ProductDomainLayer,
                   isProductReviewsEnabled: Boolean,
                   reviewPictureItem: ReviewPictureItem,
                   isReviewTagsEnabled: Boolean): ProductDetailsItemReviewsDistribution? {
            // There are two ways to get null: the reviews flag is false, or product.feedback is
            // null. Callers must leave the section out in both cases.
            return if (!isProductReviewsEnabled) null
            else item.product.feedback?.let {

                ProductDetailsItemReviewsDistribution(
                        data = it,
                        product = item.product,
                        reviewPictureItem = reviewPictureItem,
                        characteristics = it.reviews?.characteristicsAverageRating.getReviewCharacteristics(),
                        tagsMessages = it.reviews?.tagsMessages,
                        isReviewTagsEnabled = isReviewTagsEnabled,
                )
            }
        }
    }
}
