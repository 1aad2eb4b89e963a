/*
 * Holds the product reviews payload from the JSON "data" key, along with the fields inherited from
 * BaseResponseEmag; data stays null when that key is missing.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewsData
import ro.calmero.android.responses.BaseResponseEmag

data class GetProductReviewsResponse(@SerializedName("data") val data: ProductReviewsData? = null) :
    BaseResponseEmag() {
    companion object {
        private const val serialVersionUID = -1048174877075212713L
    }
}
