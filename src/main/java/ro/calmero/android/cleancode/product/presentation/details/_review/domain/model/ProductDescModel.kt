/*
 * Wraps a product and one review of it into a displayable item. The key, name, image and review
 * status are read once, when the item is built through create.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import ro.calmero.android.cleancode._common.extensions.getFirstImageUrl
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.holders.Product

class ProductDescModel private constructor(val product: Product, val review: ReviewEntity) : DisplayableReviewItem {
    val pnk: String = product.partNumberKey
    val name: String = product.name
    /**
     * Falls back to an empty string when the product has no first image URL.
     */
    val imageUrl: String = product.getFirstImageUrl().orEmpty()
    val moderationStatus: ModerationStatus? = review.moderationStatus
    val reportReason: String? = review.reportReason
    val creationDate: String? = review.creationDate
    val isBought: Boolean = review.isBought

    /**
     * create is the only way to build one, because the constructor is private.
     */
    companion object {
        fun create(productEntity: Product, reviewEntity: ReviewEntity): ProductDescModel {
            return ProductDescModel(productEntity, reviewEntity)
        }
    }
}
