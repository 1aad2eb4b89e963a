/*
 * Wraps a chat response's list of orders with a view-all URL string; a null items list and an
 * empty one are distinct values.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatOrdersRemoteEntity(
    @SerializedName(value = "items")
    val items: List<ChatOrderItemRemoteEntity>? = null,
    @SerializedName(value = "view_all_url")
    val viewAllUrl: String? = null
) : Serializable
