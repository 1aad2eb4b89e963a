/*
 * Holds the pickup point read from the JSON key "data" on top of the shared base response; a
 * missing key leaves pickupPointInfo null.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.BaseResponseEmag

data class PickupPointInfoResponse(
    @SerializedName("data")
    val pickupPointInfo: PickupPoint? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        /**
         * A fixed id keeps previously serialized instances readable.
         */
        private const val serialVersionUID = -1915390877788931020L
    }
}
