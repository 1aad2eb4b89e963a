/*
 * Maps one return from a chat response through Gson: its number, status code and title, details
 * link, returned products, and creation and modification times.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The created and modified values stay plain strings, so parsing checks no date format and any
 * comparison by time needs its own parsing.
 */
data class ChatReturnRemoteEntity(
    @SerializedName(value = "return_number")
    val returnNumber: String? = null,
    @SerializedName(value = "created")
    val created: String? = null,
    @SerializedName(value = "return_details_link")
    val returnDetailsLink: String? = null,
    @SerializedName(value = "status_code")
    val statusCode: String? = null,
    @SerializedName(value = "status_title")
    val statusTitle: String? = null,
    @SerializedName(value = "modified")
    val modified: String? = null,
    @SerializedName(value = "products")
    val products: List<ChatOrderProductRemoteEntity>? = null
) : Serializable
