/*
 * Exposes the data source's clear call as a completable use case that ignores its params.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

class ClearFavLocationTask(private val repo: LocationDataSource) : CompletableUseCase<Any?>() {
    override fun buildUseCaseCompletable(params: Any?): Completable {
        // The Completable comes straight from the repository, so completion and errors are the
        // repository's own.
        return repo.clear()
    }
}
