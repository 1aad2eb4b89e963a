/*
 * Carries a title, message and action list read by Gson, and stays Serializable so it travels
 * whole.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInfoInactiveReason(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("actions") val actions: List<Action>? = null
) : Serializable
