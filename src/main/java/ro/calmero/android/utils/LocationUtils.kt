/*
 * Distance helpers for pickup points and user locations, built on SphericalUtil great-circle
 * distances truncated to whole meters. getDistanceToPickupPoint returns INVALID_DISTANCE (-1) when
 * the user location or the point's coordinates are missing. getDistanceLabelText turns a meter
 * count into a localized meters or kilometers string.
 */
package ro.calmero.android.utils

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._location.data.model.DeliveryLocation
import ro.calmero.android.cleancode.delivery_v2.utils.getDeliveryCoordinatesAsLatLng
import ro.calmero.android.holders.PickupPoint

private const val INVALID_DISTANCE: Int = -1
private const val KM_IN_M: Int = 1000
private const val MIN_DISTANCE_BEFORE_CHANGE = 100

/**
 * A null second name compares as empty, while a null first name returns -1 whatever the second
 * name is.
 */
val LOCATIONS_NAME_COMPARATOR = Comparator<DeliveryLocation> { loc1, loc2 ->
    if (loc1.name_ != null) {
        loc1.name_.orEmpty().compareTo(loc2.name_.orEmpty())
    } else -1
}
fun Location.createLatLng() = LatLng(latitude, longitude)

fun checkIfShouldUseCurrentLocation(lastUserLocation: LatLng?, currentUserLocation: LatLng): Boolean {
    return if (lastUserLocation != null) {
        // Switches only after a move of more than 100 m, and toInt truncates, so 100.9 m does not
        // count. With no earlier location, the current one is always used.
        SphericalUtil.computeDistanceBetween(lastUserLocation, currentUserLocation).toInt() > MIN_DISTANCE_BEFORE_CHANGE
    } else true
}

private fun computeDistanceToPickupPointLocation(
    pickupPointDeliveryLocation: LatLng,
    userLocation: LatLng
): Int {
    return SphericalUtil.computeDistanceBetween(pickupPointDeliveryLocation, userLocation)
        .toInt()
}

fun getDistanceToPickupPoint(pickupPoint: PickupPoint, userLocation: LatLng?): Int {
    userLocation?.let { uLocation ->
        return pickupPoint.getDeliveryCoordinatesAsLatLng()?.let {
            computeDistanceToPickupPointLocation(it, uLocation)
        } ?: INVALID_DISTANCE
    } ?: return INVALID_DISTANCE
}

fun getDistanceLabelText(ctx: Context, distanceInMeters: Int): String {
    // For example, 1500 becomes 1.5 in the kilometers format, while 999 stays in the meters
    // format.
    return if (distanceInMeters >= KM_IN_M) {
        val distanceInKilometers = distanceInMeters.toFloat() / KM_IN_M
        ctx.getString(R.string.format_pickup_point_distance_in_kilometers, distanceInKilometers)
    } else ctx.getString(R.string.format_pickup_point_distance_in_meters, distanceInMeters)
}
