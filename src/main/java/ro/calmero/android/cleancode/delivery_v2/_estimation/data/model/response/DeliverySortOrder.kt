/*
 * Each constant carries the server key for one delivery kind; Courier uses "default".
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

enum class DeliverySortOrder(val value: String) {
    Pickup("pickup"),
    SameDay("same_day"),
    Scheduled("scheduled_delivery"),
    Courier("default"),
    Courier6h("courier_6h")
}
