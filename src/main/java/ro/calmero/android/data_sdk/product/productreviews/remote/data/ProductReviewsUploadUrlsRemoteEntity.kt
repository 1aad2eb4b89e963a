/*
 * Wraps the JSON "urls" array as a list of upload/public URL pairs; the list is null when the key
 * is missing.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsUploadUrlsRemoteEntity(
    @SerializedName("urls")
    val urls: List<ProductReviewsUploadUrlRemoteEntity>? = null
) : Serializable
