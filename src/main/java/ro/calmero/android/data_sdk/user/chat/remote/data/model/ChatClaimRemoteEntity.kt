/*
 * Maps one claim from JSON. The Kotlin names differ from the keys: number is claimNumber,
 * last_modified is modified, and status is statusTitle.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Dates stay raw strings and are not parsed here.
 */
data class ChatClaimRemoteEntity(
    @SerializedName("number") val claimNumber: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("last_modified") val modified: String? = null,
    @SerializedName("status") val statusTitle: String? = null,
    @SerializedName("products") val products: List<ChatOrderProductRemoteEntity>? = null
):Serializable
