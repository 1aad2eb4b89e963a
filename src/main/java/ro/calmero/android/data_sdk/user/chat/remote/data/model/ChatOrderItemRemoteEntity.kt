/*
 * Maps one order from a chat response, with its general data, suborders and actions, from JSON
 * through Gson.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property defaults to null, so a JSON key that is absent leaves that property null.
 */
data class ChatOrderItemRemoteEntity(
    @SerializedName(value = "general_data")
    val generalData: ChatGeneralDataRemoteEntity? = null,
    @SerializedName(value = "suborders")
    val suborders: List<ChatSubordersRemoteEntity>? = null,
    @SerializedName(value = "actions")
    val actions: ChatActionsRemoteEntity? = null
) : Serializable
