/*
 * Converts product question entities into Question domain objects, passing the injected
 * AnswerEntityMapper along to Question.create for each one. A null entity gives null, a collection
 * maps element by element in order, and both toEntity calls throw IllegalAccessError, so the
 * mapper works only from data to domain.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionEntity
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question

/**
 * AnswerEntityMapper is a Kotlin object, so the value passed here is always that single instance.
 */
class QuestionEntityMapper(
    private val answerEntityMapper: AnswerEntityMapper
) : DataDomainMapper<ProductQuestionEntity, Question> {

    override fun fromEntity(type: ProductQuestionEntity?): Question? =
        type?.let { Question.create(it, answerEntityMapper) }

    override fun fromEntity(typeList: Collection<ProductQuestionEntity>): List<Question> =
        typeList.map {
            Question.create(it, answerEntityMapper)
        }

    override fun toEntity(type: Question?): ProductQuestionEntity {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<Question>): List<ProductQuestionEntity> {
        throw IllegalAccessError("Not implemented")
    }
}
