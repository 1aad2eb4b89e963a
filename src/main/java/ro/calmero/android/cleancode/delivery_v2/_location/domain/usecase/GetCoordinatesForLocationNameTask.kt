/*
 * Resolves a location name to an AddressLocation through the data source, as a single use case
 * that requires Params.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation

/**
 * Emits the coordinates the name resolves to.
 */
class GetCoordinatesForLocationNameTask(private val repo: LocationDataSource) : SingleUseCase<AddressLocation, GetCoordinatesForLocationNameTask.Params?>() {
    data class Params(
        val locationName: String
    )
    /**
     * Null params throw IllegalArgumentException while the Single is being built, before any
     * subscription, instead of arriving as an error in the stream.
     */
    override fun buildUseCaseSingle(params: Params?): Single<AddressLocation> {
        return params?.let {
            repo.getCoordinatesForLocationName(params.locationName)
        }
            ?: throw IllegalArgumentException("Params cannot be null")
    }

}
