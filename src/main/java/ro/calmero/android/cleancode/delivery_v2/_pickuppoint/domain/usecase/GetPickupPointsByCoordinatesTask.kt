/*
 * Looks up pickup points around a latitude and longitude within a radius, as a single-value
 * reactive use case. The base class gets the response and failure checks, and the repository
 * Single is passed through doChecks before it is returned. Params must be given, or the build
 * fails.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.responses.GeolocationPickupPointsResponse

class GetPickupPointsByCoordinatesTask(
        private val repo: PickupPointDataSource,
        responseChecks: ResponseChecks,
        failureChecks: FailureChecks
) : SingleUseCaseWithChecks<DataSourceResponse<GeolocationPickupPointsResponse>, GetPickupPointsByCoordinatesTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: GetPickupPointsByCoordinatesTask.Params?): Single<DataSourceResponse<GeolocationPickupPointsResponse>> {
        return params?.let {
            // Offer ids are optional and forwarded unchanged, so a missing map reaches the
            // repository as null.
            repo.getPickupPoints(it.latitude, it.longitude, it.radius, it.offerIds).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
            val latitude: Double,
            val longitude: Double,
            val radius: Double,
            val offerIds: Map<String, String>? = null
    )
}
