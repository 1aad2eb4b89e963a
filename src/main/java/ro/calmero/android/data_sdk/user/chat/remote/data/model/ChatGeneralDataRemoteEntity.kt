/*
 * Maps general order data from JSON as nullable raw strings. Order and vendor IDs, the
 * registration date and the tracking status are stored without parsing or validation, so any
 * string the server sends is kept.
 */
package ro.calmero.android.data_sdk.user.chat.remote.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatGeneralDataRemoteEntity(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("registration_date") val registrationDate: String? = null,
    @SerializedName("vendor_id") val vendorId: String? = null,
    @SerializedName("vendor_name") val vendorName: String? = null,
    @SerializedName("tracking_status") val trackingStatus: String? = null
) : Serializable
