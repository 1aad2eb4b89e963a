package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A push notification's payload as the push provider delivers it (JSON in "com.parse.Data"): its
 * id, texts, images, the link it opens and the in-app destination.
 */
@Suppress("PropertyName")
data class NotificationPush(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("banner_image") val banner_image: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("go_to") val go_to: BannerGoto? = null
) : Serializable
