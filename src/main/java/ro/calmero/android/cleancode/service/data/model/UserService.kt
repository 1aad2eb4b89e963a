/*
 * Ties one order line to its product and order, the services already bought for it and the groups
 * of services offered. Each instance is one item of the warranties list.
 */
package ro.calmero.android.cleancode.service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.Order
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup

data class UserService(
        @SerializedName("product")
        val product: Product? = null,
        @SerializedName("order")
        val order: Order? = null,
        @SerializedName("order_line_id")
        val orderLineId: Int = -1,
        @SerializedName("bought_warranties"
        )
        val boughtServices: List<BoughtUserService>? = null,
        @SerializedName("services_list")
        val services: List<ServiceItemsGroup>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -8544178269904142317L
    }
}
