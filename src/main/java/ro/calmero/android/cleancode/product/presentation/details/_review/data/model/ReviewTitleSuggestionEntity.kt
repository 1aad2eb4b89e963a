/*
 * Holds one suggested review title and the rating it belongs to.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves absent keys
 * at id -1, rating 0 and isDefault false.
 */
@Keep
data class ReviewTitleSuggestionEntity(
    @SerializedName(value = "id")
    val id: Int = -1,

    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "rating")
    val rating: Int = 0,

    @SerializedName(value = "is_default")
    val isDefault: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 6409950328340488898L
    }
}
