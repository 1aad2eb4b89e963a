/*
 * Pickup point estimate states, each paired with a string value that can differ from its enum
 * name.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.model

enum class DeliveryEstimatePickupPointState(val value: String) {
    Empty("empty"),
    NotAvailable("not_available"),
    Favourite("favorite"),
    Recommended("recommended"),
    International("standard");


    /**
     * Example: Recommended with the flag false becomes International; Empty and NotAvailable
     * always stay unchanged.
     */
    fun normalize(isFavPickupPointEnabled: Boolean): DeliveryEstimatePickupPointState =
            when (this) {
                Favourite, Recommended ->
                    if (isFavPickupPointEnabled) this else International
                else -> this
            }
}
