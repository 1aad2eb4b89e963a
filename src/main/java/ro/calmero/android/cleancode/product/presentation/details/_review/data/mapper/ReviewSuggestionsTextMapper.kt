/*
 * Converts one ReviewSuggestionsTextsEntity into the ReviewSuggestionsTexts domain model through
 * ReviewSuggestionsTexts.create.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewSuggestionsTextsEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewSuggestionsTexts

object ReviewSuggestionsTextMapper : DataDomainMapper<ReviewSuggestionsTextsEntity, ReviewSuggestionsTexts> {
    
    override fun fromEntity(type: ReviewSuggestionsTextsEntity?): ReviewSuggestionsTexts? {
       // A null entity returns null, so callers must handle a missing result.
       return type?.let { ReviewSuggestionsTexts.create(it) }
    }
    
    override fun fromEntity(typeList: Collection<ReviewSuggestionsTextsEntity>): List<ReviewSuggestionsTexts> {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(type: ReviewSuggestionsTexts?): ReviewSuggestionsTextsEntity {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(typeList: Collection<ReviewSuggestionsTexts>): List<ReviewSuggestionsTextsEntity> {
        throw IllegalAccessError("Not implemented")
    }
}
