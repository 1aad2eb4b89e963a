/*
 * Holds the selectable fitting options and the rateable characteristics for a product's review
 * form.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the characteristics from either the review_characteristics key or the items key.
 */
data class ProductReviewsCharacteristicsDataRemoteEntity(
    @SerializedName("fitting_options") val fittingOptions: List<ProductReviewsFitOptionItemRemoteEntity>? = null,
    @SerializedName(value = "review_characteristics", alternate = ["items"]) val reviewCharacteristics: List<ProductReviewsCharacteristicsRemoteEntity>? = null
) : Serializable
