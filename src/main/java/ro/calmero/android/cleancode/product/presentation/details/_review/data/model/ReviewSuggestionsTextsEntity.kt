/*
 * Holds an optional title and list of suggestion texts read from JSON; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ReviewSuggestionsTextsEntity(
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "texts") val texts: List<String>? = null
) : Serializable {
    companion object {
        /**
         * This value is fixed so Java serialization stays compatible for as long as it is left
         * unchanged.
         */
        private const val serialVersionUID: Long = -3132730935628285140
    }
}
