/*
 * Holds one upload/public URL pair parsed from JSON by Gson; either field stays null when its key
 * is absent.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsUploadUrlRemoteEntity(
    @SerializedName("upload_url")
    val uploadUrl: String? = null,

    @SerializedName("public_url")
    val publicUrl: String? = null
) : Serializable
