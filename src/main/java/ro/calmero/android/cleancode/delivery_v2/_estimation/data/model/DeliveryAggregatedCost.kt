/*
 * Carries the pickup delivery cost from the JSON pickup key, or null when absent.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryAggregatedCost(
    @field:SerializedName("pickup")
    val pickup: CostDeliveryEstimate? = null,

    ) : Serializable
