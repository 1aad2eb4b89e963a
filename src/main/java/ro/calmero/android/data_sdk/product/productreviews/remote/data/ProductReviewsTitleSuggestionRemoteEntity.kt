/*
 * Holds one suggested review title with its id and rating; the default flag comes from
 * "is_default" and stays false when absent.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsTitleSuggestionRemoteEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("is_default") val isDefault: Boolean = false
) : Serializable
