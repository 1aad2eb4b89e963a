/*
 * Singleton remote data source that turns a GetShowroomReservationRequest into a call on
 * ShowroomReservationApiService and hands that call, as a lambda, to
 * GenericResultApiHelper.makeApiCall, whose Result is returned unchanged.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.remote

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.remote.data.ShowroomReservationRemoteEntity

@Singleton
class ShowroomReservationRemoteDsImpl @Inject constructor(
    private val showroomReservationApiService: ShowroomReservationApiService
) : ShowroomReservationRemoteDS {

    override suspend fun reserveProductInShowroom(
        request: GetShowroomReservationRequest
    ): Result<ApiResponse<ShowroomReservationRemoteEntity>> = GenericResultApiHelper.makeApiCall(
        apiCall = {
            showroomReservationApiService
                .reserveProductInShowroom(
                    offerId = request.offerId,
                    pickupKey = request.pickupKey
                )
        }
    )
}
