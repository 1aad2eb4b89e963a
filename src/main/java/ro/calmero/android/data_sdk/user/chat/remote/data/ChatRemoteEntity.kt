/*
 * Maps the chat options JSON body with Gson into three optional sections: orders, returns and
 * claims.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatClaimsRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatOrdersRemoteEntity
import ro.calmero.android.data_sdk.user.chat.remote.data.model.ChatReturnsRemoteEntity

/**
 * All properties are nullable and default to null, so a missing section is null rather than an
 * empty object.
 */
data class ChatRemoteEntity(
    @SerializedName("orders") val orders: ChatOrdersRemoteEntity? = null,
    @SerializedName("returns") val returns: ChatReturnsRemoteEntity? = null,
    @SerializedName("claims") val claims: ChatClaimsRemoteEntity? = null
) : Serializable
