/*
 * Gson model for pickup points near a location, holding the point list, a dispersion flag and the
 * eligible point types, all nullable.
 */
package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.PickupPoint

/**
 * The singular JSON key eligible_pickup_point_type fills a list.
 */
data class GeolocationPickupPointsData(
    @SerializedName("items")
    val items: List<PickupPoint>? = null,
    @SerializedName("is_dispersed")
    val isDispersed: Boolean? = null,
    @SerializedName("eligible_pickup_point_type")
    val eligiblePickupPointTypes: List<String>? = null
)
