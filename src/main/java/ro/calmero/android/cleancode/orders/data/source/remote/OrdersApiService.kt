/*
 * Retrofit interface for the two order endpoints. Paths resolve against the client's base URL, and
 * getOrderDetails sends each map entry as a query parameter.
 */
package ro.calmero.android.cleancode.orders.data.source.remote

import retrofit2.http.GET
import retrofit2.http.QueryMap
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity
import ro.calmero.android.cleancode.orders.data.response.OrdersDetailsEntity

interface OrdersApiService {

    @GET("delivery-order/qr-code/orders-details")
    suspend fun getOrderDetails(@QueryMap params: Map<String, String>): ApiResponse<OrdersDetailsEntity>

    @GET("delivery-order/qr-code/orders")
    suspend fun getHomeOrders(): ApiResponse<HomeOrdersEntity>
}
