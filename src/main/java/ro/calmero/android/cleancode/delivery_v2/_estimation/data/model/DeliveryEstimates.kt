package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param courierEstimates a list of delivery estimates using COURIER
 * @param pickupEstimates a list of delivery estimates using PICKUP
 *
 * @see DeliveryEstimate
 */
data class DeliveryEstimates(
    @SerializedName("courier")
    val courierEstimates: List<DeliveryEstimate>? = null,
    @SerializedName("pickup")
    val pickupEstimates: List<DeliveryEstimate>? = null
) : Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after class
     * changes; altering it makes old streams fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = -9194755860568164662L
    }
}
