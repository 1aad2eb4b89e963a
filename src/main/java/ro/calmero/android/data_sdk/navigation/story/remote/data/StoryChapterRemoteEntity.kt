/*
 * Holds one chapter of a story as Gson parses it, with the call-to-action button, video and
 * product nested inside it.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Video

/**
 * imageUrl reads from either image_full or image, and if both appear Gson keeps whichever comes
 * last in the JSON; id is the only field without a default.
 */
data class StoryChapterRemoteEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("background_color") val backgroundColorHex: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName(value = "image_full", alternate = ["image"]) val imageUrl: String? = null,
    @SerializedName("timeout") val timeoutSeconds: Long? = null,
    @SerializedName("call_to_action") val buttonRemoteEntity: ButtonRemoteEntity? = null,
    @SerializedName("video") val video: Video? = null,
    @SerializedName("product") val product: Product? = null,
) : Serializable
