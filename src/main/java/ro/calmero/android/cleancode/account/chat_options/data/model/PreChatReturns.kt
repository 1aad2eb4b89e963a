/*
 * Returns section, built like the orders section: return entries plus one view-all link.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave their fields null.
 */
data class PreChatReturns(
    @SerializedName("items")
    val items: List<PreChatReturn>? = null,
    @SerializedName("view_all_url")
    val viewAllUrl: String? = null
) : Serializable
