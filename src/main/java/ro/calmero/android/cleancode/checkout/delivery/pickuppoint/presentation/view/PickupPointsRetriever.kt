/*
 * Decides when the map has moved or zoomed far enough to fetch a fresh set of pickup points, and
 * reports the new centre and search radius through the callback. Each camera move runs
 * onCameraMove, which takes the distance from the screen's top-left corner to the camera target as
 * the visible radius. It then compares that radius and the target with the centre and radius of
 * the last request. The animation hooks pause requests while a camera animation runs, and the
 * dispersion flag from the last response decides whether zooming in triggers a refetch.
 */
package ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view

import android.graphics.Point
import android.location.Location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import ro.calmero.android.responses.GeolocationPickupPointsResponse

import kotlin.math.max

const val START_NAME = "start"
const val STOP_NAME = "stop"
const val ANIMATION_MAX_WAIT_TIME = 1500
const val EXTRA_RADIUS_MULTIPLIER = 0.5
const val MIN_RADIUS: Double = 4.0

class PickupPointsRetriever(
    val map: GoogleMap,
    val onPickupPointUpdateNeeded: (lat: Double, long: Double, newRadius: Double) -> Unit
) : GoogleMap.OnCameraMoveListener {
    /**
     * State shared by the animation hooks, the response hook and onCameraMove; lastCenterPosition
     * and lastRadius describe the last request sent.
     */
    internal var animationInProgress: Boolean = false
    internal var lastAnimationStartTime: Long = System.currentTimeMillis()
    internal var lastPointsRetrievedTime: Long = System.currentTimeMillis()
    internal var lastCenterPosition: LatLng = LatLng(0.0, 0.0)
    internal var lastRadius: Double = 0.0
    internal var dispersionUsedInLastRequest: Boolean = false

    fun startListeningForCameraMoved() {
        map.setOnCameraMoveListener(this)
        // Resets both timers, so the animation timeout and the retrieval time count from when
        // listening begins.
        lastPointsRetrievedTime = System.currentTimeMillis()
        lastAnimationStartTime = System.currentTimeMillis()
    }

    fun onAnimationStarted() {
        lastAnimationStartTime = System.currentTimeMillis()
        animationInProgress = true
    }

    fun onAnimationStopped() {
        animationInProgress = false
        // Checks the current camera position once the animation ends, because moves made during it
        // were ignored.
        onCameraMove()
    }

    fun onPickupPointResponseReceived(response: GeolocationPickupPointsResponse) {
        // When the flag is missing, the value from earlier responses is kept.
        response.data?.isDispersed?.let {
            dispersionUsedInLastRequest = it
        }
    }

    override fun onCameraMove() {
        val farLeft = map.projection.fromScreenLocation(Point(0, 0))
        val farRight = map.cameraPosition.target
        // Distance in km from the top-left screen corner to the camera target, used as the visible
        // radius.
        val newDistance = getDistance(farRight, farLeft)

        if (shouldUpdate(farRight, newDistance)) {
            val newRadius = max(MIN_RADIUS, newDistance)
            // Asks for 1.5 times the radius, with a 4 km floor, so a 2 km view requests 6 km.
            onPickupPointUpdateNeeded(farRight.latitude, farRight.longitude, newRadius * 1.5)
            lastPointsRetrievedTime = System.currentTimeMillis()
            lastCenterPosition = farRight
            // Stores the distance without the floor, so later checks apply MIN_RADIUS themselves.
            lastRadius = newDistance
        }
    }

    fun shouldUpdate(center: LatLng, radius: Double): Boolean {
        return when {
            isAnimationInProgress() -> false
            hasMovedEnoughDistance(center) -> true
            hasZoomedEnough(radius) -> true
            else -> false
        }
    }

    /**
     * An animation that has run longer than 1500 ms no longer blocks updates.
     */
    fun isAnimationInProgress() = animationInProgress && (System.currentTimeMillis() - lastAnimationStartTime) < ANIMATION_MAX_WAIT_TIME

    /**
     * The required move is half the last radius, with a 4 km floor: after a 2 km view it is 2 km,
     * and after a 10 km view it is 5 km.
     */
    fun hasMovedEnoughDistance(currentCenter: LatLng) =
        getDistance(lastCenterPosition, currentCenter) >= max(lastRadius, MIN_RADIUS) * EXTRA_RADIUS_MULTIPLIER

    /**
     * With a last radius of 10 km, zooming out past 15 km refetches, while zooming in below 5 km
     * refetches only if the last response was dispersed.
     */
    fun hasZoomedEnough(currentRadius: Double) = currentRadius > lastRadius * 1.5 || (currentRadius < lastRadius * 0.5 && dispersionUsedInLastRequest)

    // Distance in kilometres
    fun getDistance(start: LatLng, stop: LatLng): Double {
        val startPoint = Location(START_NAME)
        startPoint.latitude = start.latitude
        startPoint.longitude = start.longitude
        val stopPoint = Location(STOP_NAME)
        stopPoint.latitude = stop.latitude
        stopPoint.longitude = stop.longitude
        return startPoint.distanceTo(stopPoint) / 1000.0
    }
}
