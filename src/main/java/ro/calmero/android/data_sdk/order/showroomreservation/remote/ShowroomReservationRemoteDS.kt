/*
 * Data-source contract for showroom reservations: it takes a domain request and returns the raw
 * ApiResponse wrapped in a Kotlin Result, which callers unwrap to tell success from failure.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.remote.data.ShowroomReservationRemoteEntity

interface ShowroomReservationRemoteDS {

    suspend fun reserveProductInShowroom(
        request: GetShowroomReservationRequest
    ): Result<ApiResponse<ShowroomReservationRemoteEntity>>
}
