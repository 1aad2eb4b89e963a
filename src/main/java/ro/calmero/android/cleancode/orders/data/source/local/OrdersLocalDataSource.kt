/*
 * Keeps viewed order ids in SharedPreferences under one string-set key, and the network fetches
 * throw because this source only handles local state. Each write reads the current set through
 * getViewedOrders, builds a new set and stores it with apply, which updates memory at once and
 * writes to disk later.
 */
package ro.calmero.android.cleancode.orders.data.source.local

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.orders.data.response.HomeOrdersEntity
import ro.calmero.android.cleancode.orders.data.response.OrdersDetailsEntity
import ro.calmero.android.cleancode.orders.data.source.OrdersDataSource
import ro.calmero.android.core.network.ApiResult

class OrdersLocalDataSource(private val sharedPreferences: SharedPreferences) : OrdersDataSource {

    override suspend fun getOrders(params: Map<String, String>): ApiResult<ApiResponse<OrdersDetailsEntity>> =
        throw UnsupportedOperationException("Only for remote")

    override suspend fun getHomeWidgetOrders(): ApiResult<ApiResponse<HomeOrdersEntity>> =
        throw UnsupportedOperationException("Only for remote")

    override fun saveViewedOrders(orderIds: Set<String>) {
        // Copies the stored set, since SharedPreferences callers must not modify it in place; for
        // example, stored {a, b} plus {b, c} saves {a, b, c}.
        val existingIds = getViewedOrders().toMutableSet()
        existingIds.addAll(orderIds)

        sharedPreferences.edit()
            .putStringSet(localOrdersIdKey, existingIds)
            .apply()
    }

    override fun getViewedOrders(): Set<String> {
        // A missing key gives the empty default, and the elvis operator also covers a null return.
        return sharedPreferences.getStringSet(localOrdersIdKey, emptySet()) ?: emptySet()
    }

    override fun clearViewedOrders() {
        sharedPreferences.edit()
            .remove(localOrdersIdKey)
            .apply()
    }

    override fun cleanOldOrders(activeOrders: Set<String>) {
        val viewedOrders = getViewedOrders()
        // Holds the viewed ids that are still in activeOrders; for example, viewed {a, b, c} with
        // active {b, d} stores {b}, and an empty activeOrders stores an empty set.
        val oldOrdersToRemove = viewedOrders.filter {
            activeOrders.contains(it)
        }
        // Overwrite the stored set so viewed ids that are no longer active are dropped
        sharedPreferences.edit()
            .putStringSet(localOrdersIdKey, oldOrdersToRemove.toMutableSet())
            .apply()
    }

    companion object {
        const val localOrdersIdKey = "localOrdersId"
    }
}
