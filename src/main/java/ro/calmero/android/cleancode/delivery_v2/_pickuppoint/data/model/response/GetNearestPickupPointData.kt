/*
 * Gson model for the nearest-pickup-point payload: the pickup point, its delivery estimate
 * intervals and optional extra info, each left null when the key is absent.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationIntervals
import ro.calmero.android.holders.PickupPoint

data class GetNearestPickupPointData(
    @SerializedName("delivery_point") val pickupPoint: PickupPoint? = null,
    @SerializedName(value = "estimates", alternate = ["intervals"]) val estimationIntervals: DeliveryEstimationIntervals? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null
) {
    data class ExtraInfo(
        @SerializedName("eos_free_delivery_campaign") val promoBadgeImageUrl: String? = null
    )
}
