/*
 * Turns review comment entities into ProductReviewComment domain objects through
 * ProductReviewComment.create, for one entity or a collection.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewCommentEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewComment

object ReviewCommentEntityMapper : DataDomainMapper<ProductReviewCommentEntity, ProductReviewComment> {
    
    override fun fromEntity(type: ProductReviewCommentEntity?): ProductReviewComment? {
        // A null entity gives null rather than an empty comment.
        return type?.let { ProductReviewComment.create(type) }
    }
    
    override fun fromEntity(typeList: Collection<ProductReviewCommentEntity>): List<ProductReviewComment> {
        // Keeps the order and count of the input collection.
        return typeList.map { ProductReviewComment.create(it) }
    }
    
    override fun toEntity(type: ProductReviewComment?): ProductReviewCommentEntity {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(typeList: Collection<ProductReviewComment>): List<ProductReviewCommentEntity> {
        throw IllegalAccessError("Not implemented")
    }
}
