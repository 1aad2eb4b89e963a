/*
 * Carries a ReviewEntity read from the JSON "data" key, on top of the fields it inherits from
 * BaseResponseEmag.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.responses.BaseResponseEmag

data class AddReviewResponse(@SerializedName(value = "data") val review: ReviewEntity) :
    BaseResponseEmag() {
    companion object {
        /**
         * Fixed Java serialization version; changing it stops earlier serialized instances from
         * being read back.
         */
        private const val serialVersionUID = 8734048331861238565L
    }
}
