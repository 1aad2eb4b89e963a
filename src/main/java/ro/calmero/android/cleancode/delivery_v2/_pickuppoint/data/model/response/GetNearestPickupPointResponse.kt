/*
 * Response wrapper whose data holds the nearest-pickup-point payload, extending the shared base
 * response and made Java-serializable with a fixed serialVersionUID.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag
import java.io.Serializable

data class GetNearestPickupPointResponse(
    @SerializedName("data") val data: GetNearestPickupPointData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID = -1043755029309943290L
    }
}
