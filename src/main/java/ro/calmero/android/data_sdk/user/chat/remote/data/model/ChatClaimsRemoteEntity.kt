/*
 * Wraps the claims list under the JSON key items; it is null when the key is absent.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatClaimsRemoteEntity(
    @SerializedName("items") val items: List<ChatClaimRemoteEntity>? = null
):Serializable
