/*
 * Lists the checkout delivery modes; isCourierType is true only for Courier and CourierWithPickup.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

enum class CheckoutDeliveryType {
    Pickup,
    Courier,
    CourierWithPickup,
    Electronic;

    val isCourierType: Boolean
        get() = when(this) {
            Courier, CourierWithPickup -> true

            else -> false
        }
}
