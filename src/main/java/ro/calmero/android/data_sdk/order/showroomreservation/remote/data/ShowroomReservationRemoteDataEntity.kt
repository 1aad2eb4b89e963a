/*
 * Gson model of the reservation payload; orderId stays null when order_id is absent.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.remote.data

import com.google.gson.annotations.SerializedName

data class ShowroomReservationRemoteDataEntity(
    @SerializedName("order_id")
    val orderId: String? = null
)
