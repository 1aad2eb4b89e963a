/*
 * Holds one sort option for product reviews, read from JSON by Gson.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The selection flag is read from either "is_selected" or "isSelected"; since every parameter has
 * a default, absent keys leave nulls and false flags.
 */
data class ProductReviewsSortOptionRemoteEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "is_selected", alternate = ["isSelected"]) val isSelected: Boolean = false,
    @SerializedName("isDefault") val isDefault: Boolean = false,
    @SerializedName("icons") val icons: ProductReviewsIconRemoteEntity? = null,
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null
) : Serializable
