/*
 * One return record with its number, timestamps, status and returned products, all read by Gson.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Created and modified are kept as unparsed strings, and the status comes as both a code and a
 * title from separate keys.
 */
data class PreChatReturn(
    @SerializedName("return_number")
    val returnNumber: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("return_details_link")
    val returnDetailsLink: String? = null,
    @SerializedName("status_code")
    val statusCode: String? = null,
    @SerializedName("status_title")
    val statusTitle: String? = null,
    @SerializedName("modified")
    val modified: String? = null,
    @SerializedName("products")
    val products: List<PreChatOrderProductEntity>? = null
) : Serializable
