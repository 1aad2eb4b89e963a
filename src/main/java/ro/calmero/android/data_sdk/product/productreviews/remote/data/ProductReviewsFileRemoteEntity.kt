/*
 * Wraps a single attached review file, read from the file key.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName

data class ProductReviewsFileRemoteEntity(
    @SerializedName("file") val fileUrl: String? = null
)
