/*
 * Describes one review tag parsed by Gson: a numeric id, the tag text and its highlight strings,
 * each nullable.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsTagRemoteEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("highlights") val highlights: List<String>? = null
) : Serializable
