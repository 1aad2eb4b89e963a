/*
 * Aggregate product feedback: overall rating plus optional review and question sections. It is
 * Java-serializable and usable as a displayable review item.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem

data class ProductFeedback(
    @SerializedName("rating") val rating: Float = 0f,
    @SerializedName("reviews") val reviews: ProductReviewsData? = null,
    @SerializedName("questions") val questions: QuestionFeedback? = null
) : Serializable, DisplayableReviewItem {
    companion object {
        /**
         * Pins the serialization version; changing it makes earlier serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 8540627057368193729L
    }
}
