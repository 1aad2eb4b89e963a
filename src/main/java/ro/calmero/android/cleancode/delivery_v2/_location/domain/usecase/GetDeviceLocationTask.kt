/*
 * Turns device coordinates into a Location with locality and region. It first asks the data source
 * for a locality name at the coordinates, then looks that locality up by name and region name. If
 * a step fails or yields no locality or region, it switches to finding the locality by IP address.
 * On both successful paths the coordinates passed in are copied into the result.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocationNameResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location

class GetDeviceLocationTask(private val repo: LocationDataSource) : SingleUseCaseWithChecks<DataSourceResponse<Location>, GetDeviceLocationTask.Params>() {

    /**
     * Either coordinate may be null; both are handed to the reverse lookup as they are.
     */
    data class Params(val latitude: Double?, val longitude: Double?)

    /**
     * Null params throw IllegalArgumentException at build time, not as a Single error.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<Location>> {
        return params?.let {

            // Fallback: resolves the locality from the device's IP address
            fun getIp2Location(task: GetDeviceLocationTask, params: Params) =
                task.repo.getLocalityByIp().map {
                    // Locality and region come from the IP lookup; a missing payload leaves them
                    // null rather than failing.
                    Location(
                        locality = it.data?.data,
                        region = it.data?.data?.region,
                        latitude = params.latitude,
                        longitude = params.longitude
                    ).toDataSourceResponse()
                }

            // A reverse-lookup error is turned into an empty response, so the flow reaches the
            // locality check below and is sent to the IP fallback from there.
            repo.getLocationNameByCoordinates(params.latitude, params.longitude)
                .onErrorReturnItem(GetLocationNameResponse().toDataSourceResponse())
                .flatMap {
                    if(it.data?.localityName.isNullOrEmpty())
                        // Throwing inside flatMap errors the stream, which the outer
                        // onErrorResumeNext turns into the IP lookup.
                        throw InvalidResponseDataException("Locality must not be empty")

                    // The name was checked as non-empty just above, so the elvis default is not
                    // reached here.
                    repo.getLocalityByName(it.data?.localityName ?: "", it.data?.regionName)
                        .doOnSuccess { associatedRegionByName ->
                            if (associatedRegionByName.data?.data == null || associatedRegionByName.data?.data?.region == null) {
                                // A missing locality or region counts as failure, so the inner
                                // onErrorResumeNext switches to the IP lookup.
                                throw InvalidResponseDataException("Response from api is not valid")
                            }
                        }
                        .map { dataSourceResponse ->
                            Location(
                                locality = dataSourceResponse.data?.data,
                                region = dataSourceResponse.data?.data?.region,
                                latitude = params.latitude,
                                longitude = params.longitude
                            ).toDataSourceResponse()
                        }
                        .onErrorResumeNext { getIp2Location(this, params) }
                }
                .onErrorResumeNext { getIp2Location(this, params) }
        }
            ?: throw IllegalArgumentException("Params cannot be null")
    }

}
