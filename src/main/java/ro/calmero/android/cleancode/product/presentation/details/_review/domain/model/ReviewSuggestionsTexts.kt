/*
 * Builds the title and text of review suggestions from an entity, through the factory only.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewSuggestionsTextsEntity

class ReviewSuggestionsTexts private constructor(val title: String, val content: String) : Serializable {

    companion object {

        private const val serialVersionUID: Long = 8683593158895065323

        /**
         * A null title becomes empty. Each text is followed by a newline, so [a, b] gives
         * "a\nb\n", and null texts give an empty string.
         */
        fun create(reviewSuggestionsTextsEntity: ReviewSuggestionsTextsEntity) =
            ReviewSuggestionsTexts(
                reviewSuggestionsTextsEntity.title ?: "",
                StringBuilder().apply { reviewSuggestionsTextsEntity.texts?.forEach { append("$it\n") } }.toString()
            )
    }
}
