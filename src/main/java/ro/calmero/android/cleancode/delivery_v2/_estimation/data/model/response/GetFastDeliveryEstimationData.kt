/*
 * Reads the fast estimation body: each estimates property becomes a map entry holding one
 * interval, not a list.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval

data class GetFastDeliveryEstimationData(
    @SerializedName("estimates")
    val estimates: Map<String, DeliveryEstimationInterval>? = null
)
