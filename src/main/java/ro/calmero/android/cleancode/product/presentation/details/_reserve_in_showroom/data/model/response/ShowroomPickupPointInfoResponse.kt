/*
 * Response body for the showroom pickup point lookup: Gson fills pickupPointInfo from the JSON
 * "data" field, and it stays null when that field is missing.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.BaseResponseEmag

data class ShowroomPickupPointInfoResponse(
    @SerializedName("data")
    val pickupPointInfo: PickupPoint? = null
) : BaseResponseEmag(), Serializable {

    companion object {
        /**
         * Fixed serialization id, so serialized copies stay readable while the class shape is
         * unchanged.
         */
        private const val serialVersionUID: Long = -1915390877788931020L
    }
}
