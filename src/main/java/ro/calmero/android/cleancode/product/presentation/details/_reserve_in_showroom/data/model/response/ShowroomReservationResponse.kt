/*
 * Response envelope that extends BaseResponseEmag and adds the reservation payload read by Gson
 * from the JSON data field; data defaults to null when that field is missing.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

data class ShowroomReservationResponse(
    @SerializedName("data")
    val data: ShowroomReservationData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        /**
         * Pins the serialized form's version for Java serialization.
         */
        private const val serialVersionUID = 7594727396690877959L
    }
}
