/*
 * Product reference listed by both suborders and returns.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Identifier, name, image and link are all stored as raw nullable strings.
 */
data class PreChatOrderProductEntity(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("link")
    val link: String? = null
) : Serializable
