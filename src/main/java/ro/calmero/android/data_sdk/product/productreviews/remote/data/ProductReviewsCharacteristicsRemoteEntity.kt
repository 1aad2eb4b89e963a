/*
 * One named review characteristic with its rating, used both in review submissions and in
 * characteristic listings.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rating parses from either rating or average_rating.
 */
data class ProductReviewsCharacteristicsRemoteEntity(
    @SerializedName("review_characteristics_id") val characteristicsId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "rating", alternate = ["average_rating"]) val rating: Float? = null
) : Serializable
