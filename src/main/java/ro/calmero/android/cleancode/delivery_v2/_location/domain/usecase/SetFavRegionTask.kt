/*
 * Use case that saves a region as the favourite by delegating to the location data source's
 * Completable.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

class SetFavRegionTask(
    private val repo: LocationDataSource
) : CompletableUseCase<SetFavRegionTask.Params>() {

    /**
     * Throws IllegalArgumentException only when params is null; a Params whose region is null is
     * passed on unchanged.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let { repo.setFavRegion(params.region) }
            ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val region: Region?)
}
