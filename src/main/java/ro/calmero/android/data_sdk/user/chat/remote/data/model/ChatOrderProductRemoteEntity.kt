/*
 * Maps a product listed in chat orders and returns through Gson: its id, name, image and link, all
 * kept as strings.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class ChatOrderProductRemoteEntity(
    @SerializedName(value = "product_id")
    val productId: String? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "image")
    val image: String? = null,
    @SerializedName(value = "link")
    val link: String? = null
) : Serializable
