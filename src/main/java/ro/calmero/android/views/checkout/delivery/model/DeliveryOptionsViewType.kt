/*
 * Lists the four delivery option view types; the enum is deprecated.
 */
package ro.calmero.android.views.checkout.delivery.model

@Deprecated("")
enum class DeliveryOptionsViewType {
    COURIER_ONLY,
    COURIER_WITH_PICKUP,
    PICKUP,
    ELECTRONIC,
}
