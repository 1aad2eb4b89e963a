/*
 * Network-backed OrdersDataSource. The two fetches call OrdersApiService inside makeApiCall and
 * return its result as an ApiResult. The viewed-order methods throw UnsupportedOperationException
 * because that state lives in the local source.
 */
package ro.calmero.android.cleancode.orders.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity
import ro.calmero.android.cleancode.orders.data.response.OrdersDetailsEntity
import ro.calmero.android.cleancode.orders.data.source.OrdersDataSource
import ro.calmero.android.core.network.ApiResult

class OrdersRemoteDataSource(
    private val ordersApiService: OrdersApiService
) : OrdersDataSource {

    override suspend fun getOrders(params: Map<String, String>): ApiResult<ApiResponse<OrdersDetailsEntity>> =
        makeApiCall {
            ordersApiService.getOrderDetails(params)
        }

    override suspend fun getHomeWidgetOrders(): ApiResult<ApiResponse<HomeOrdersEntity>> =
        makeApiCall {
            ordersApiService.getHomeOrders()
        }

    /**
     * Callers must route these four calls through the local source, as OrdersRepository does.
     */
    override fun saveViewedOrders(orderIds: Set<String>) =
        throw UnsupportedOperationException("Only for local")

    override fun getViewedOrders(): Set<String> =
        throw UnsupportedOperationException("Only for local")

    override fun clearViewedOrders() =
        throw UnsupportedOperationException("Only for local")

    override fun cleanOldOrders(activeOrders: Set<String>) =
        throw UnsupportedOperationException("Only for local")
}
