/*
 * Holds one review characteristic's name, id, rating and color; the companion factory builds it
 * from a ReviewCharacteristic response and fills each missing field with a default.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristic

data class ReviewCharacteristicDomainModel(
    val characteristicName: String,
    val characteristicId: String,
    var rating: Float = 0f,
    val ratingColor: ReviewCharacteristicRatingColor = ReviewCharacteristicRatingColor.Rating1
) : Serializable {

    /**
     * Factory method to create [ReviewCharacteristicDomainModel] from [item]
     * The [ratingColor] parameter can be used to redefine the standard value
     */
    companion object {

        fun create(
            item: ReviewCharacteristic,
            ratingColor: ReviewCharacteristicRatingColor = ReviewCharacteristicRatingColor.Rating1
        ): ReviewCharacteristicDomainModel {
            // Null id and name become empty strings and a null rating becomes 0. The color comes
            // from the caller, not from the rating.
            val characteristicId = item.characteristicsId ?: ""
            val name = item.name ?: ""
            val rating = item.rating ?: 0f

            return ReviewCharacteristicDomainModel(
                characteristicName = name,
                characteristicId = characteristicId,
                rating = rating,
                ratingColor = ratingColor
            )
        }
    }
}
