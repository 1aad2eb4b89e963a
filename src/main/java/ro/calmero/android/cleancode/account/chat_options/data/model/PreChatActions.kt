/*
 * Holds the view-details URL parsed by Gson, or null when absent.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreChatActions(
    @SerializedName("view_details_url") val viewDetailsUrl: String? = null
) : Serializable
