/*
 * Wraps the JSON items array of claims. Items is null when absent.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreChatClaims(
    @SerializedName("items") val items: List<PreChatClaim>? = null
) : Serializable
