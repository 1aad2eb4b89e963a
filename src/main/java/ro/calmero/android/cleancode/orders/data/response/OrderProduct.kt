/*
 * Gson model for one product in an order, holding its identifiers, offer ID and image, all as
 * nullable strings.
 */
package ro.calmero.android.cleancode.orders.data.response

import com.google.gson.annotations.SerializedName

data class OrderProduct(
    @SerializedName("pnk")
    val pnk: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("offer_id")
    val offerId: String? = null,
    @SerializedName("image")
    val image: String? = null
)
