/*
 * Wraps the ReviewCharacteristicsData read from the JSON "data" key, on top of the fields
 * inherited from BaseResponseEmag.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

/**
 * This is a plain class rather than a data class, so two instances compare by identity and not by
 * content.
 */
class GetReviewCharacteristicsResponse(@SerializedName("data") val data: ReviewCharacteristicsData? = null) :
    BaseResponseEmag() {
    companion object {
        private const val serialVersionUID = 4791380992874893809L
    }
}
