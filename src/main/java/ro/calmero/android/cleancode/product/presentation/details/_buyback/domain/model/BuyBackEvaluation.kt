/*
 * Holds a buyback evaluation for the product-details screen as an immutable, serializable value.
 * It is filled field by field from a BuyBackEvaluationEntity through create, and only id has no
 * default.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackEvaluationEntity

data class BuyBackEvaluation(
    val id: String,
    val explainTitle: String? = null,
    val title: String? = null,
    val image: String? = null,
    val priceText: String? = null,
    val message: String? = null,
    val expireText: String? = null,
    val price: Int? = null
) : Serializable {

    companion object {
        /**
         * Arguments go by position and must match the constructor order. price is converted with
         * toInt() and stays null when the entity's price is null.
         */
        fun create(buyBackEvaluationEntity: BuyBackEvaluationEntity) =
            BuyBackEvaluation(
                buyBackEvaluationEntity.id,
                buyBackEvaluationEntity.explainTitle,
                buyBackEvaluationEntity.title,
                buyBackEvaluationEntity.image,
                buyBackEvaluationEntity.priceText,
                buyBackEvaluationEntity.message,
                buyBackEvaluationEntity.expireText,
                buyBackEvaluationEntity.price?.toInt()
            )
    }
}
