/*
 * Routes each OrdersDataSource call to one of two injected sources. The two suspend fetches go to
 * remoteDataSource and the four viewed-id calls go to localDataSource. Neither source is asked to
 * do the other's work, so wiring the two constructor arguments in swapped order would reach the
 * throwing methods of each implementation.
 */
package ro.calmero.android.cleancode.orders.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity
import ro.calmero.android.cleancode.orders.data.response.OrdersDetailsEntity
import ro.calmero.android.core.network.ApiResult

class OrdersRepository(
    private val remoteDataSource: OrdersDataSource,
    private val localDataSource: OrdersDataSource
) : OrdersDataSource {

    /**
     * The result passes through unchanged, including any failure carried inside ApiResult.
     */
    override suspend fun getOrders(params: Map<String, String>): ApiResult<ApiResponse<OrdersDetailsEntity>> =
        remoteDataSource.getOrders(params)

    override suspend fun getHomeWidgetOrders(): ApiResult<ApiResponse<HomeOrdersEntity>> =
        remoteDataSource.getHomeWidgetOrders()

    override fun saveViewedOrders(orderIds: Set<String>) =
        localDataSource.saveViewedOrders(orderIds)

    override fun getViewedOrders() =
        localDataSource.getViewedOrders()

    override fun clearViewedOrders() =
        localDataSource.clearViewedOrders()

    override fun cleanOldOrders(activeOrders: Set<String>) =
        localDataSource.cleanOldOrders(activeOrders)
}
