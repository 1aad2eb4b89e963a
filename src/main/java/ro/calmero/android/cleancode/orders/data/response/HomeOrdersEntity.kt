/*
 * Gson model for a home orders card with text, an action label and order IDs, where every field is
 * nullable.
 */
package ro.calmero.android.cleancode.orders.data.response

import com.google.gson.annotations.SerializedName

data class HomeOrdersEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("action_text")
    val actionText: String? = null,
    @SerializedName("order_ids")
    val orderIds: List<String>? = null
)
