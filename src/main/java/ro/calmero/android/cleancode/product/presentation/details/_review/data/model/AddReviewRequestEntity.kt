/*
 * Gson-annotated request body for adding a review. The JSON keys differ from the Kotlin property
 * names.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristic

/**
 * Only content and rating are non-null. reviewCharacteristics defaults to null, so callers may
 * leave it out.
 */
data class AddReviewRequestEntity(
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("files") val files: List<ReviewRequestFileEntity>?,
    @SerializedName("fitting_option_id") val fitOptionId: String?,
    @SerializedName("review_characteristics") val reviewCharacteristics: List<ReviewCharacteristic>? = null
)
