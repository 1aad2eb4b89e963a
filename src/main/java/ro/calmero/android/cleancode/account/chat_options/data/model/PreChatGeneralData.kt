/*
 * Holds order-level data that Gson parses from snake_case keys. All five fields are nullable
 * strings, so callers must handle any that the response leaves out.
 */
package ro.calmero.android.cleancode.account.chat_options.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreChatGeneralData(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("registration_date") val registrationDate: String? = null,
    @SerializedName("vendor_id") val vendorId: String? = null,
    @SerializedName("vendor_name") val vendorName: String? = null,
    @SerializedName("tracking_status") val trackingStatus: String? = null
) : Serializable
