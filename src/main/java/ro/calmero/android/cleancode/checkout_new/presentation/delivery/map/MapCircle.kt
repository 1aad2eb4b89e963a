/*
 * Describes the visible map area as a circle, a camera target plus a radius in kilometres. Two
 * camera states can then be compared by how far the target moved and how much the radius changed.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.abs

data class MapCircle(
    val center: LatLng,
    val radius: Double
) {
    fun distanceTo(other: MapCircle): Double {
        // The result is in metres, while radius is in kilometres.
        return SphericalUtil.computeDistanceBetween(center, other.center)
    }

    fun zoomDifference(other: MapCircle): Double {
        // For example, radii 2.5 and 1.0 give 1.5, in either argument order.
        return abs(radius - other.radius)
    }

    companion object {

        /**
         * getDefault always returns this same instance, which is centred at 0,0 with radius 0.
         */
        private val defaultCircle = MapCircle(LatLng(0.0, 0.0), 0.0)

        // Radius is the distance from the top-left screen corner to the camera target, in kilometres
        fun fromMap(
            googleMap: GoogleMap
        ): MapCircle {
            val corner = googleMap.projection.fromScreenLocation(Point(0, 0))
            val center = googleMap.cameraPosition.target
            return MapCircle(center, SphericalUtil.computeDistanceBetween(corner, center) / 1000)
        }

        fun getDefault() = defaultCircle

    }

}
