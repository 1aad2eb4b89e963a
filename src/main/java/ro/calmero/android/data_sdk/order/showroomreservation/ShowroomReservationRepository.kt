/*
 * Contract for reserving a product in a showroom. The caller passes offerId and pickupKey and gets
 * back a Result holding an ApiResponse with the domain reservation.
 */
package ro.calmero.android.data_sdk.order.showroomreservation

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.domain.ShowroomReservation

interface ShowroomReservationRepository {
    suspend fun reserveProductInShowroom(request: GetShowroomReservationRequest): Result<ApiResponse<ShowroomReservation>>
}
