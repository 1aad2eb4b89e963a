/*
 * One review characteristic with its id, name and numeric rating, all nullable.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The rating is read from either "rating" or "average_rating". If both keys appear, Gson keeps
 * whichever one it reads last.
 */
data class ReviewCharacteristic(
    @SerializedName(value = "review_characteristics_id") val characteristicsId: String? = null,
    @SerializedName(value = "name") val name: String? = null,
    @SerializedName(value = "rating", alternate = ["average_rating"]) val rating: Float? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -8652347618119729002L
    }
}
