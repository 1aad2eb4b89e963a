/*
 * Count of ratings per star value, read from JSON keys "1" through "5".
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; a missing star key
 * therefore stays 0.
 */
data class ProductRatingDistributionEntity(
    @SerializedName("1") val one: Int = 0,
    @SerializedName("2") val two: Int = 0,
    @SerializedName("3") val three: Int = 0,
    @SerializedName("4") val four: Int = 0,
    @SerializedName("5") val five: Int = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -8395713072496985977L
    }
}
