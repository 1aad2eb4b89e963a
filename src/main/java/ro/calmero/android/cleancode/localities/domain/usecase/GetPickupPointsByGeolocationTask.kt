/*
 * Fetches pickup points around a geographic point. The latitude, longitude, radius and optional
 * offer ids from Params are forwarded by name to the data source, and its Single goes through the
 * inherited doChecks step. Both check objects default to null, so the task can be built from the
 * repository alone.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource
import ro.calmero.android.responses.GeolocationPickupPointsResponse

/**
 * Get list of pickup points by geolocation
 */
class GetPickupPointsByGeolocationTask(
    private val localitiesRepo: LocalitiesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GeolocationPickupPointsResponse>, GetPickupPointsByGeolocationTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GeolocationPickupPointsResponse>> {
        if (params == null) {
            // Raised synchronously during building rather than as an error emitted by the returned
            // Single.
            throw IllegalArgumentException("Params cannot be null")
        }

        return localitiesRepo.getPickupPointsByGeoLocation(
                latitude = params.latitude,
                longitude = params.longitude,
                radius = params.radius,
                offerIds = params.offerIds
            )
            .doChecks()
    }

    /**
     * offerIds may be null and is forwarded unchanged, and the radius is handed over with no range
     * check here.
     */
    data class Params(
        val latitude: Double,
        val longitude: Double,
        val radius: Double,
        val offerIds: Map<String, String>?
    )
}
