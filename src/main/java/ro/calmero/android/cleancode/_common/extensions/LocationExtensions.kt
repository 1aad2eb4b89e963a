package ro.calmero.android.cleancode._common.extensions

import com.google.android.gms.maps.model.LatLng
import ro.calmero.android.holders.LocationCoordinates

/**
 * Transform [LocationCoordinates] to [LatLng]
 *
 * @return result [LatLng] coordinates
 */
fun LocationCoordinates.asLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * Transform [LatLng] to [LocationCoordinates]
 *
 * @return result [LocationCoordinates] coordinates
 */
fun LatLng?.asLocationCoordinates(): LocationCoordinates? {
    // A null LatLng maps to null rather than to zero coordinates.
    return this?.let { LocationCoordinates(it.latitude, it.longitude) }
}
