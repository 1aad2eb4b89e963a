/*
 * Orders section: a list of order items plus a single view-all link.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either field is null when its key is absent.
 */
data class PreChatOrders(
    @SerializedName("items")
    val items: List<PreChatOrderItem>? = null,
    @SerializedName("view_all_url")
    val viewAllUrl: String? = null
) : Serializable
