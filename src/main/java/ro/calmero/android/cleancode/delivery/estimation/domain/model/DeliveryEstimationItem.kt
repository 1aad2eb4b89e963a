/*
 * Holds the mutable state of one delivery estimation: the chosen pickup point, the delivery
 * location, courier and pickup intervals, and the flow. Derived properties turn missing location
 * parts into empty strings, and the validity checks test those strings for emptiness, so none of
 * the text properties return null.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2.utils.getPickupPointNavigationUri
import ro.calmero.android.holders.PickupPoint

data class DeliveryEstimationItem(
    var pickupPoint: PickupPoint? = null,
    var location: Location? = null,
    var courierIntervalItem: DeliveryEstimationIntervalItem? = null,
    var pickupIntervalItem: DeliveryEstimationIntervalItem? = null,
    var commonPickupKey: String? = null,
    var deliveryFlow: DeliveryFlow = DeliveryFlow.GeneralDelivery,
    var eligiblePickupPoint: Boolean = false,
) : Serializable {

    /**
     * Setting a pickup point marks it eligible, even when the pickup is null;
     * updateEligiblePickupPoint can later clear that flag.
     */
    fun updatePickupPoint(pickup: PickupPoint?) {
        pickupPoint = pickup
        eligiblePickupPoint = true
    }

    /**
     * Ignored while no pickup point is set, so eligibility can only change for an existing point.
     */
    fun updateEligiblePickupPoint(pickup: Boolean) {
        if (hasPickupPoint) eligiblePickupPoint = pickup
    }

    fun getLocalityLabel(isPickup: Boolean) =
        if (isPickup && hasPickupPoint) pickupName else locality

    val locality get() = location?.locality?.name.orEmpty()
    val pickupName get() = pickupPoint?.locality?.name.orEmpty()
    val region get() = location?.region?.name.orEmpty()
    val postalCode get() = location?.postalCode?.value.orEmpty()
    /**
     * Uses the postal code when present, else the region name; for example, an empty postal code
     * and region X gives X.
     */
    val regionName get() = postalCode.takeIf { isValidPostalCode }.orEmpty().ifEmpty(::region)
    val locationName get() = "$locality, $regionName"

    val hasPickupPoint get() = pickupPoint != null
    val isValidAndEligiblePickup get() = hasPickupPoint && eligiblePickupPoint

    val isValidLocality get() = locality.isNotEmpty()
    val isValidRegion get() = region.isNotEmpty()
    val isValidPostalCode get() = postalCode.isNotEmpty()
    val isValidRegionName get() = regionName.isNotEmpty()
    val isValidCommonKey get() = commonPickupKey.isNullOrEmpty().not()
    val isValidLocalityAndRegion get() = isValidLocality && isValidRegion

    val isValidLocation get() = isValidLocality && isValidPostalCode && isValidRegion
    val hasNoLocation get() = !isValidLocality && !isValidPostalCode && !isValidRegion
    val hasAnyLocation get() = isValidLocality || isValidRegion || isValidPostalCode
    val mapRouteUrl get() = pickupPoint.getPickupPointNavigationUri()
}
