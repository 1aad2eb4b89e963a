/*
 * Looks up a locality by its name, optionally narrowed by a region name, through
 * LocationDataSource. The result comes back in the same response type that the IP-based lookup
 * uses.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

/**
 * Use Case to return details of a locality given by its name and, optionally, its region name.
 */
class GetLocalityByNameTask(private val repo: LocationDataSource)
    : SingleUseCaseWithChecks<DataSourceResponse<GetLocalityByIpResponse>, GetLocalityByNameTask.Params>() {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        // The base class is built with its no-argument constructor and doChecks() is not chained
        // here. The repository's Single is therefore returned as is, and a null regionName is
        // passed through unchanged.
        return repo.getLocalityByName(params.localityName, params.regionName)
    }

    data class Params(val localityName: String, val regionName: String?)

}
