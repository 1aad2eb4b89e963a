package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Like its siblings this class implements Serializable, so it can go through Java
 * serialization.
 */
data class ChatReturnsRemoteEntity(
    @SerializedName(value = "items")
    val items: List<ChatReturnRemoteEntity>? = null,
    @SerializedName(value = "view_all_url")
    val viewAllUrl: String? = null,
) : Serializable
