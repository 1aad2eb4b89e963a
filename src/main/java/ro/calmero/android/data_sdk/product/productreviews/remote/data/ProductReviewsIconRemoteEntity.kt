/*
 * Wraps an icon's dark variant, an ImageGallery read from the dark JSON key.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.ImageGallery

data class ProductReviewsIconRemoteEntity(
    @SerializedName("dark") val dark: ImageGallery? = null
) : Serializable
