/*
 * Turns a comment entity into display-ready text, a formatted date and author fields, using
 * empty-string fallbacks for missing values.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewCommentEntity
import ro.calmero.android.utils.DateUtils

class ProductReviewComment private constructor(commentEntity: ProductReviewCommentEntity) : Serializable {

    companion object {
        /**
         * A fixed id keeps Java serialization compatible when this class changes.
         */
        private const val serialVersionUID = -2931688252341609124L

        fun create(commentEntity: ProductReviewCommentEntity): ProductReviewComment {
            return ProductReviewComment(commentEntity)
        }
    }

    /**
     * Prefers the tag-free text, then the raw content, then an empty string.
     */
    val content: String = commentEntity.contentWithNoTags ?: commentEntity.content ?: ""
    val date: String = commentEntity.creationDate?.let { DateUtils.getFormattedDateFromString(it, "yyyy-MM-dd'T'HH:mm:ss") } ?: ""
    val userName: String = commentEntity.user?.name ?: ""
    val userHash: String? = commentEntity.user?.hash
}
