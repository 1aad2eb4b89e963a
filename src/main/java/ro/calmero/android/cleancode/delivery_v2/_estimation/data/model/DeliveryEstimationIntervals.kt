/*
 * Holds the delivery interval lists that Gson reads from four JSON keys; a key missing from the
 * JSON leaves its list null rather than empty.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveryEstimationIntervals(
    @SerializedName("default")
    val defaultIntervals: List<DeliveryEstimationInterval>? = null,
    @SerializedName("same_day")
    val sameDayIntervals: List<DeliveryEstimationInterval>? = null,
    @SerializedName("scheduled_delivery")
    val scheduledIntervals: List<DeliveryEstimationInterval>? = null,
    @SerializedName("courier_6h")
    val courier6hIntervals: List<DeliveryEstimationInterval>? = null
) : Serializable {
    companion object {
        /**
         * Java serialization checks this id when reading; changing it makes previously serialized
         * instances fail to load.
         */
        private const val serialVersionUID = 1286881530291337097L
    }
}
