/*
 * Groups the fitting options list and the review characteristics list.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The characteristics list accepts either "review_characteristics" or "items" as its key. Each
 * list is null, not empty, when its key is absent.
 */
data class ReviewCharacteristicsData(
    @SerializedName(value = "fitting_options") val fittingOptions: List<FitOptionItem>? = null,
    @SerializedName(value = "review_characteristics", alternate = ["items"]) val reviewCharacteristics: List<ReviewCharacteristic>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7756511324163425463L
    }
}
