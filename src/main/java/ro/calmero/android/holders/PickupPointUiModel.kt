/*
 * Wraps a PickupPoint as a map cluster item and adds mutable display state: distance, zoom,
 * favorite and recommended flags. Equality and hashing use only the wrapped point.
 */
package ro.calmero.android.holders

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ro.calmero.android.cleancode._common.extensions.asLatLng

class PickupPointUiModel @JvmOverloads constructor(
    val pickupPoint: PickupPoint,
    var distanceToPickupPoint: Int = INVALID_DISTANCE,
    var shouldZoomTo: Boolean = true,
    var isFavoritePickupPoint: Boolean = false,
    var isRecommendedPickupPoint: Boolean = false
) : ClusterItem {
    override fun getPosition(): LatLng {
        // A point without coordinates is placed at 0,0 rather than left out.
        return pickupPoint.coordinates?.asLatLng() ?: LatLng(0.0,0.0)
    }

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    /**
     * The default of -1 fails this check until a real distance is set.
     */
    fun hasValidDistance() = distanceToPickupPoint >= 0

    fun asPickupPoint() = pickupPoint

    /**
     * Two models for the same point but with different flags or distance are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PickupPointUiModel)?.pickupPoint?.equals(pickupPoint) ?: false
    }

    override fun hashCode(): Int {
        return pickupPoint.hashCode()
    }

    companion object {
        /**
         * Default distance, used while the distance to the pickup point is not known.
         */
        private const val INVALID_DISTANCE = -1
    }
}
