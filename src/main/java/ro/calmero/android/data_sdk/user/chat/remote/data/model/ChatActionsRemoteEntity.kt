/*
 * Holds the optional URL that Gson reads from the view_details_url key.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatActionsRemoteEntity(
    @SerializedName("view_details_url") val viewDetailsUrl: String? = null
):Serializable
