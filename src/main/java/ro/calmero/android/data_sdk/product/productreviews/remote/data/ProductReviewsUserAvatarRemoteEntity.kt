/*
 * Holds a review author's avatar data as parsed by Gson: initials, an image path and a background
 * colour read into bkColor.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsUserAvatarRemoteEntity(
    @SerializedName("initials")
    val initials: String? = null,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("background_color")
    val bkColor: String? = null
) : Serializable
