/*
 * Gson wrapper whose payload sits under the JSON key data; null if absent.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.remote.data

import com.google.gson.annotations.SerializedName

data class ShowroomReservationRemoteEntity(
    @SerializedName("data")
    val data: ShowroomReservationRemoteDataEntity? = null
)
