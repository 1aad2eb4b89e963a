/*
 * The JSON "data" object is read into the nested ReviewTitleSuggestionResponseData, which holds a
 * list of title suggestion entities and a texts entity. Every level is nullable, so a missing key
 * leaves that level null instead of failing.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewSuggestionsTextsEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTitleSuggestionEntity
import ro.calmero.android.responses.BaseResponseEmag

data class GetReviewTitleSuggestionResponse(
    @SerializedName("data") val data: ReviewTitleSuggestionResponseData? = null
) : BaseResponseEmag() {

    /**
     * Implements Serializable so that it can be written out through Java serialization together
     * with the enclosing response.
     */
    data class ReviewTitleSuggestionResponseData(
        @SerializedName(value = "suggestions") val suggestions: List<ReviewTitleSuggestionEntity>? =
            null,
        @SerializedName(value = "texts") val texts: ReviewSuggestionsTextsEntity? = null
    ) : Serializable

    companion object {
        private const val serialVersionUID = 5340245775743054696L
    }
}
