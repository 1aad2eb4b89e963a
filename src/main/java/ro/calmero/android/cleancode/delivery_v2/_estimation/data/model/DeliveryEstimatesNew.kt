/*
 * Groups DeliveryEstimateNew entries by method, read from the JSON courier and pickup keys.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either list stays null when its key is absent.
 */
data class DeliveryEstimatesNew(

    @SerializedName("courier")
    val courierEstimates: List<DeliveryEstimateNew>? = null,

    @SerializedName("pickup")
    val pickupEstimates: List<DeliveryEstimateNew>? = null
) : Serializable
