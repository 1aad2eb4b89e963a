/*
 * Top-level pre-chat payload grouping the orders, returns and claims sections; any section missing
 * from the JSON is left null.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializing this object also requires every nested type to be Serializable.
 */
data class PreChatOptionsData(
    @SerializedName("orders")
    val orders: PreChatOrders? = null,
    @SerializedName("returns")
    val returns: PreChatReturns? = null,
    @SerializedName("claims")
    val claims: PreChatClaims? = null
) : Serializable
