/*
 * Holds the orders-list and order-tracking strings from JSON behind read-only getters, and both
 * stay null when their keys are absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistory(
    @SerializedName("orders_list")
    private val ordersList: String? = null,
    @SerializedName("track_order")
    private val trackOrder: String? = null
) : Serializable {

    fun getOrdersList(): String? {
        return ordersList
    }

    fun getTrackOrder(): String? {
        return trackOrder
    }
}
