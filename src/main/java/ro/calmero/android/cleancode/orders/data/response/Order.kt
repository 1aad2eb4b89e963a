/*
 * Gson model for one order, holding its ID and its product list, both nullable.
 */
package ro.calmero.android.cleancode.orders.data.response

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("products")
    val products: List<OrderProduct>? = null
)
