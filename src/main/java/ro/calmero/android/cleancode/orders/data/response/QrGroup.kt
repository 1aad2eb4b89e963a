/*
 * Gson model that groups orders under one QR code, with the QR icon, the easybox name and address,
 * the total value and the expiration date. The icon property reads the JSON key qr_icon, and the
 * expiration date stays a raw string.
 */
package ro.calmero.android.cleancode.orders.data.response

import com.google.gson.annotations.SerializedName

data class QrGroup(
    @SerializedName("qr_code")
    val qrCode: String? = null,
    @SerializedName("qr_icon")
    val icon: String? = null,
    @SerializedName("orders")
    val orders: List<Order>? = null,
    @SerializedName("easybox_name")
    val easyboxName: String? = null,
    @SerializedName("easybox_address")
    val easyboxAddress: String? = null,
    @SerializedName("total_order_value")
    val totalOrderValue: Double? = null,
    @SerializedName("expiration_date")
    val expirationDate: String? = null
)
