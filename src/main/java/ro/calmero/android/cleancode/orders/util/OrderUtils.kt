/*
 * Builds a map of indexed query parameters from the order IDs, so orders a and b give
 * order_ids[0]=a and order_ids[1]=b.
 */
package ro.calmero.android.cleancode.orders.util

import ro.calmero.android.cleancode.orders.ActivityOrders

fun ActivityOrders.Args.toQueryParams() = mutableMapOf<String, String>().apply {
    orders.forEachIndexed { index, orderId ->
        put("order_ids[$index]", orderId)
    }
}
