package ro.calmero.android.cleancode.favorites.domain.usecase

import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource

/**
 * Tells whether the favorites data held in memory is dirty.
 * */
class IsFavoritesMemoryDataDirty(
    private val repo: FavoritesDataSource
) {
    /**
     * Synchronous call that passes straight through to the repository.
     */
    fun execute() : Boolean = repo.isMemoryDataDirty()
}
