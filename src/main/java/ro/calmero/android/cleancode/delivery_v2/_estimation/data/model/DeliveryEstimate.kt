/*
 * Holds one delivery estimate read from JSON through Gson: locality, region, pickup point, vendor,
 * estimation intervals, preferred method, high-demand flag and recommended pickup point. Most
 * getters are given a fixed JVM name for Java callers.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Vendor

/**
 * Estimation intervals are read from either the estimates or the intervals key, so both response
 * shapes fill the same field.
 */
data class DeliveryEstimate(
    @field:SerializedName("locality")
    @get:JvmName("getLocality")
    val locality: Locality? = null,

    @field:SerializedName("region")
    @get:JvmName("getRegion")
    val region: Region? = null,

    @field:SerializedName("delivery_point")
    @get:JvmName("getPickupPoint")
    val pickupPoint: PickupPoint? = null,

    // Non-zero when weekend delivery is available
    @field:SerializedName("has_weekend")
    private val hasWeekend: Int = 0,

    @field:SerializedName("weekend_delivery_label")
    @get:JvmName("getWeekendDeliveryLabel")
    val weekendDeliveryLabel: String? = null,

    @field:SerializedName("vendor")
    @get:JvmName("getVendor")
    val vendor: Vendor? = null,

    @field:SerializedName(value = "estimates", alternate = arrayOf("intervals"))
    @get:JvmName("getEstimationIntervals")
    val estimationIntervals: DeliveryEstimationIntervals? = null,

    @field:SerializedName("preferred_delivery_method")
    @get:JvmName("getPreferredDeliveryMethod")
    val preferredDeliveryMethod: String? = null,

    @field:SerializedName("high_demand")
    val highDemand: Boolean = false,

    @field:SerializedName("recommended_delivery_point")
    @get:JvmName("getPickupRecommendation")
    val pickupRecommendation: PickupRecommendationEntity? = null,
) : Serializable {

    /**
     * Turns the integer flag into a boolean: 2 gives true, while a missing value stays 0 and gives
     * false.
     */
    val hasWeekendDelivery: Boolean
        get() = hasWeekend != 0

    companion object {
        /**
         * Serialized copies stay readable only while this value is unchanged.
         */
        private const val serialVersionUID = -1534643013773716030L
    }
}
