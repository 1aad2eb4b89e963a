/*
 * Gson model for a product's delivery estimate, holding the locality and region it applies to, the
 * estimated interval and a pickup point.
 */
package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.holders.PickupPoint

/**
 * The JSON key pickup_point is exposed as showroom, and no field has a default, so each must be
 * passed.
 */
data class ProductDeliveryEstimateData(
    @SerializedName("locality")
    val locality: Locality?,
    @SerializedName("region")
    val region: Region?,
    @SerializedName("estimate")
    val estimate: DeliveryETAInterval?,
    @SerializedName("pickup_point")
    val showroom: PickupPoint?
)
