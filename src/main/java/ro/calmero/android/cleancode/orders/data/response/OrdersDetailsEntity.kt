/*
 * Gson model for the orders details screen, holding a title, a QR section title and a list of QR
 * groups.
 */
package ro.calmero.android.cleancode.orders.data.response

import com.google.gson.annotations.SerializedName

data class OrdersDetailsEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("qr_title")
    val qrTitle: String? = null,
    @SerializedName("qr_groups")
    val qrGroups: List<QrGroup>? = null
)
