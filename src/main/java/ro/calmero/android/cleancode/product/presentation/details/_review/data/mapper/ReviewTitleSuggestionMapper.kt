/*
 * Turns review title suggestion entities into plain title strings for the domain layer. The
 * single-item form substitutes an empty string for a missing entity or title.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTitleSuggestionEntity

object ReviewTitleSuggestionMapper : DataDomainMapper<ReviewTitleSuggestionEntity, String> {

    override fun fromEntity(type: ReviewTitleSuggestionEntity?): String = type?.title ?: ""

    /**
     * Empty and null titles are filtered out before mapping, so unlike the single-item form the
     * list never holds "" entries; titles "A", null and "" yield just ["A"].
     */
    override fun fromEntity(typeList: Collection<ReviewTitleSuggestionEntity>): List<String> = typeList
        .filter { !it.title.isNullOrEmpty() }
        .map { fromEntity(it) }

    override fun toEntity(type: String?): ReviewTitleSuggestionEntity {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<String>): List<ReviewTitleSuggestionEntity> {
        throw IllegalAccessError("Not implemented")
    }
}
