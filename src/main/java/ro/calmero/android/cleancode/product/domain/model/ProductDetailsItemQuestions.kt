/*
 * Builds the questions item for product details from the product's feedback, gated by a feature
 * flag. create returns null only when the flag is off. Otherwise it maps the first question and
 * attaches the total count and an answer, or returns an item whose fields are all null.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.di.provideProductQuestionMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question

data class ProductDetailsItemQuestions private constructor(
    val data: Question?,
    val totalQuestions: Int?,
    val firstAnswer: Answer?
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "reviewsAndQuestions"


    companion object {

        fun create(
            item: ProductDomainLayer,
            isProductQuestionEnabled: Boolean,
            firstAnswer: Answer? = null
        ): ProductDetailsItemQuestions? {
            // A disabled flag gives no item at all, unlike missing data, which still gives an
            // empty item.
            if (!isProductQuestionEnabled) return null
            val questions = item.product.feedback?.questions

            // falls back to an empty item when there is no mappable question
            return questions?.let {
                provideProductQuestionMapper().fromEntity(questions.firstQuestion)?.let {
                    ProductDetailsItemQuestions(
                        data = it,
                        totalQuestions = questions.count,
                        firstAnswer = firstAnswer ?: it.answers?.firstOrNull()
                    )
                }
            } ?: ProductDetailsItemQuestions(
                data = null,
                totalQuestions = null,
                firstAnswer = null
            )
        }

    }


}
