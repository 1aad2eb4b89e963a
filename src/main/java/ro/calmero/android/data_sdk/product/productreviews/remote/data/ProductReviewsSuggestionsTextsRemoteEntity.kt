/*
 * Carries a heading and its list of suggestion texts from the reviews response.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsSuggestionsTextsRemoteEntity(
    @SerializedName("title") val title: String? = null,
    @SerializedName("texts") val texts: List<String>? = null
) : Serializable
