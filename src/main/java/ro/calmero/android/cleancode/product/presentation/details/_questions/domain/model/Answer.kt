/*
 * Turns one data-layer answer entity into the serializable domain Answer, substituting empty
 * strings for missing text or date and converting the author through ProductReviewUser.create only
 * when the entity has one.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.utils.DateUtils

class Answer private constructor(
        val id: Int,
        val content: String,
        val votes: Int,
        val currentCustomerHasVoted: Boolean,
        val user: ProductReviewUser?,
        val date: String
) : Serializable {

    companion object {

        /**
         * Fixing the serial version id keeps serialized Answer objects readable across builds as
         * long as the field layout is unchanged.
         */
        private const val serialVersionUID = -7004471792256675296L

        fun create(answerEntity: AnswerEntity): Answer {
            // Text prefers contentWithNoTags, then content, then ""; a null creationDate is never
            // formatted and also yields "", so content and date are never null while user may be.
            return Answer(
                id = answerEntity.id,
                content = answerEntity.contentWithNoTags ?: answerEntity.content ?: "",
                votes = answerEntity.votes,
                currentCustomerHasVoted = answerEntity.currentCustomerHasVoted,
                user = answerEntity.user?.let { userEntity ->
                    ProductReviewUser.create(userEntity)
                },
                date = answerEntity.creationDate?.let { creationDate ->
                    DateUtils.getFormattedDateFromString(creationDate, "yyyy-MM-dd'T'HH:mm:ss")
                } ?: ""
            )
        }
    }
}
