/*
 * Describes the JSON request body for submitting a product review, mapping Kotlin property names
 * to the snake_case keys through Gson annotations.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the parts the review includes.
 */
data class ProductReviewsAddReviewRemoteEntity(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("files") val files: List<ProductReviewsFileRemoteEntity>? = null,
    @SerializedName("fitting_option_id") val fitOptionId: String? = null,
    @SerializedName("review_characteristics") val reviewCharacteristics: List<ProductReviewsCharacteristicsRemoteEntity>? = null
)
