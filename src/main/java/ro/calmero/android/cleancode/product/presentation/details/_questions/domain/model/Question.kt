/*
 * Builds the serializable domain Question from a product question entity, turning its nested
 * answer entities into Answer objects through the supplied AnswerEntityMapper. Text and date use
 * the same fallbacks and date pattern as Answer.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._questions.data.mapper.AnswerEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.utils.DateUtils

class Question private constructor(
        val content: String,
        val id: Int,
        val user: ProductReviewUser?,
        val answers: MutableList<Answer>,
        val creationDate: String
) : Serializable {

    companion object {

        /**
         * Fixed id keeps Java serialization of Question compatible while its fields stay the same.
         */
        private const val serialVersionUID = 4162227945195476932L

        fun create(
                questionEntity: ProductQuestionEntity,
                answersEntityMapper: AnswerEntityMapper
        ): Question {
            // Null items in the answers list are dropped and a null list becomes empty before
            // mapping, so the mapper never receives nulls. toMutableList gives each Question its
            // own editable answer list, for example one with three non-null entries and one null
            // yields three answers.
            return Question(
                    content = questionEntity.contentWithNoTags ?: questionEntity.content ?: "",
                    id = questionEntity.id,
                    user = questionEntity.user?.let {
                        ProductReviewUser.create(it)
                    },
                    answers = answersEntityMapper.fromEntity(
                            questionEntity.answers?.filterNotNull() ?: emptyList()
                    ).toMutableList(),
                    creationDate = questionEntity.creationDate?.let { creationDate ->
                        DateUtils.getFormattedDateFromString(creationDate, "yyyy-MM-dd'T'HH:mm:ss")
                    } ?: ""
            )
        }
    }
}
