/*
 * Exposes the stored favourite region as a checked single use case; params are ignored.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

class GetFavRegionTask(private val repo: LocationDataSource) : SingleUseCaseWithChecks<DataSourceResponse<Region>, Any?>() {

    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<Region>> {
        // The repository Single is returned unchanged, so success, errors and the data source type
        // are whatever the repository reports.
        return repo.getFavRegion()
    }
}
