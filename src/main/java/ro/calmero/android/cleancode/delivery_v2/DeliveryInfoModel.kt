/*
 * Describes which pickup points a delivery estimate can offer for a location and derives the
 * pickup state from them. Instances come only from the nested Builder, whose setters each return
 * the builder so calls chain before build(). Unset points stay null and pickup delivery stays
 * enabled.
 */
package ro.calmero.android.cleancode.delivery_v2

import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.model.DeliveryEstimatePickupPointState
import ro.calmero.android.holders.PickupPoint

class DeliveryInfoModel private constructor(
    val location: Location?,
    val favPickupPoint: PickupPoint?,
    val recPickupPoint: PickupPoint?,
    val pickupPointDeliveryAvailable: Boolean,
) {
    /**
     * Favourite comes before recommended and nulls are dropped, so with only a recommended point
     * this is a one-element list.
     */
    val pickupPoints: List<PickupPoint> get() = listOfNotNull(favPickupPoint, recPickupPoint)
    val pickupPointState: DeliveryEstimatePickupPointState
        get() = when {
            // Disabled pickup delivery wins over any point, and a recommended point beats a
            // favourite when both are set.
            !pickupPointDeliveryAvailable -> DeliveryEstimatePickupPointState.NotAvailable
            recPickupPoint != null -> DeliveryEstimatePickupPointState.Recommended
            favPickupPoint != null -> DeliveryEstimatePickupPointState.Favourite
            else -> DeliveryEstimatePickupPointState.Empty
        }

    class Builder {
        private var location: Location? = null
        private var favPickupPoint: PickupPoint? = null
        private var recPickupPoint: PickupPoint? = null
        private var pickupPointDeliveryAvailable: Boolean = true

        fun withLocation(location: Location?) = apply { this.location = location }
        fun withFavPickupPoint(pickupPoint: PickupPoint?) = apply { this.favPickupPoint = pickupPoint }
        fun withRecPickupPoint(pickupPoint: PickupPoint?) = apply { this.recPickupPoint = pickupPoint }
        fun enablePickupPointDelivery(enable: Boolean = true) = apply { pickupPointDeliveryAvailable = enable }

        fun build() = DeliveryInfoModel(location, favPickupPoint, recPickupPoint, pickupPointDeliveryAvailable)
    }
}
