/*
 * Converts answer entities into Answer domain objects in one direction only: the single and
 * collection forms both go through Answer.create, a null entity gives null, and either toEntity
 * call throws IllegalAccessError.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerEntity
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer

object AnswerEntityMapper : DataDomainMapper<AnswerEntity, Answer> {

    override fun fromEntity(type: AnswerEntity?): Answer? = type?.let { Answer.create(it) }

    /**
     * An empty collection gives an empty list, and the elements map one by one in iteration order.
     */
    override fun fromEntity(typeList: Collection<AnswerEntity>): List<Answer> =
        typeList.map {
            Answer.create(it)
        }

    override fun toEntity(type: Answer?): AnswerEntity {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<Answer>): List<AnswerEntity> {
        throw IllegalAccessError("Not implemented")
    }
}
