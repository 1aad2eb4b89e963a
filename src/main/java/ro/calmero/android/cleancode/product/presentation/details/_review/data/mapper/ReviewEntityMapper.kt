/*
 * Builds Review domain objects from ReviewEntity. Each one is handed the picture, comment and
 * characteristics mappers, two flags and an application context, all fixed at construction.
 * Because these are constructor state, every review mapped by one instance gets the same
 * hideReviewerInfo and isEditable values. A different setting needs another mapper instance.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import android.content.Context

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review

class ReviewEntityMapper(
    private val reviewPictureEntityMapper: ReviewPictureEntityMapper,
    private val reviewCommentEntityMapper: ReviewCommentEntityMapper,
    private val reviewCharacteristicsMapper: ReviewCharacteristicsMapper,
    private val hideReviewerInfo: Boolean,
    private val isEditable: Boolean,
    private val appCtx: Context
) : DataDomainMapper<ReviewEntity, Review> {
    
    override fun fromEntity(type: ReviewEntity?): Review? {
        // Null entity gives null; otherwise Review.create does the work and receives the injected
        // mappers and flags.
        return type?.let {  Review.create(type,
            reviewPictureEntityMapper,
            reviewCommentEntityMapper,
            reviewCharacteristicsMapper,
            hideReviewerInfo, isEditable, appCtx) }
    }
    
    override fun fromEntity(typeList: Collection<ReviewEntity>): List<Review> {
        // Makes the same call per element as the single-item overload, so results follow input
        // order.
        return typeList.map { Review.create(it,
            reviewPictureEntityMapper,
            reviewCommentEntityMapper,
            reviewCharacteristicsMapper,
            hideReviewerInfo, isEditable, appCtx) }
    }
    
    override fun toEntity(type: Review?): ReviewEntity {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(typeList: Collection<Review>): List<ReviewEntity> {
        throw IllegalAccessError("Not implemented")
    }
    
}
