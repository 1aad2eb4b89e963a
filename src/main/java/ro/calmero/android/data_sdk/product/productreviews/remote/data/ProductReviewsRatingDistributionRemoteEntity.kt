/*
 * Holds review counts per star rating, read by Gson from the JSON keys "1" through "5".
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key absent from the JSON leaves its count null.
 */
data class ProductReviewsRatingDistributionRemoteEntity(
    @SerializedName("1") val one: Int? = null,
    @SerializedName("2") val two: Int? = null,
    @SerializedName("3") val three: Int? = null,
    @SerializedName("4") val four: Int? = null,
    @SerializedName("5") val five: Int? = null
) : Serializable
