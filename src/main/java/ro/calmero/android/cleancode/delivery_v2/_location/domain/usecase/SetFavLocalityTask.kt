/*
 * Marks a single locality as favorite by delegating to LocationDataSource.setFavLocality, exposed
 * as a Completable use case.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

/**
 * Use Case setting a locality as favorite.
 */
class SetFavLocalityTask(private val repo: LocationDataSource) : CompletableUseCase<SetFavLocalityTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        return repo.setFavLocality(params.locality)
    }

    /**
     * locality is nullable and reaches setFavLocality unchanged. Only a null Params is rejected.
     */
    data class Params(val locality: Locality?)

}
