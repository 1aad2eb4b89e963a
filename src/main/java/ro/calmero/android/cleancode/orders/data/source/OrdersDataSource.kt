/*
 * Contract shared by the remote and local order sources. Two suspend calls fetch order data
 * wrapped in ApiResult, and four plain calls keep a set of viewed order ids stored as strings.
 */
package ro.calmero.android.cleancode.orders.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity
import ro.calmero.android.cleancode.orders.data.response.OrdersDetailsEntity
import ro.calmero.android.core.network.ApiResult

interface OrdersDataSource {
    suspend fun getOrders(params: Map<String, String>): ApiResult<ApiResponse<OrdersDetailsEntity>>
    suspend fun getHomeWidgetOrders(): ApiResult<ApiResponse<HomeOrdersEntity>>

    fun saveViewedOrders(orderIds: Set<String>)
    fun getViewedOrders(): Set<String>
    fun clearViewedOrders()
    fun cleanOldOrders(activeOrders: Set<String>)
}
