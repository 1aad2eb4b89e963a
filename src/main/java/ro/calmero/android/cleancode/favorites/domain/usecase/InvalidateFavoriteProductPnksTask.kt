/*
 * Provides a Completable use case that clears the data source's cached favorite product pnks.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource

/**
 * Invalidates the cached favorite product pnks.
 * */
class InvalidateFavoriteProductPnksTask(
    private val repo: FavoritesDataSource
) : CompletableUseCase<Any>() {
    override fun buildUseCaseCompletable(params: Any?): Completable {
        // The cache is cleared while the Completable is being built, before any subscription, and
        // the returned Completable only signals completion.
        return Completable.complete().also {
            repo.invalidatePnksCache()
        }
    }
}
