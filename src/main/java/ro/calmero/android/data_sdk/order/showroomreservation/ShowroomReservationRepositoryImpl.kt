/*
 * Singleton repository that holds no state or cache of its own. It forwards each request unchanged
 * to the remote data source. It then converts the remote entity in the response into the domain
 * ShowroomReservation.
 */
package ro.calmero.android.data_sdk.order.showroomreservation

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.mapResult
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.domain.ShowroomReservation
import ro.calmero.android.data_sdk.order.showroomreservation.domain.toDomain
import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationRemoteDS

@Singleton
internal class ShowroomReservationRepositoryImpl @Inject constructor(
    private val remoteDS: ShowroomReservationRemoteDS
) : ShowroomReservationRepository {

    override suspend fun reserveProductInShowroom(
        request: GetShowroomReservationRequest
    ): Result<ApiResponse<ShowroomReservation>> {
        return remoteDS.reserveProductInShowroom(request).mapResult { it.toDomain() }
    }

}
