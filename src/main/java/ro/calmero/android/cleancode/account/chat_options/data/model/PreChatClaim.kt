/*
 * Holds one claim parsed by Gson. Some Kotlin names differ from the JSON keys: number,
 * last_modified and status fill claimNumber, modified and statusTitle.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreChatClaim(
    @SerializedName("number") val claimNumber: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("last_modified") val modified: String? = null,
    @SerializedName("status") val statusTitle: String? = null,
    @SerializedName("products") val products: List<PreChatOrderProductEntity>? = null,
) : Serializable
