/*
 * Stores favorite pnks in Room through FavoritesDao and gates reads with a CacheGuard.
 * setAllProductsPnk replaces the stored set and then refreshes the guard. getAllProductsPnk
 * returns the rows only while the guard reports them valid, and otherwise returns an
 * InvalidCacheException failure. addProducts and removeProducts edit rows without touching the
 * guard.
 */
package ro.calmero.android.data_sdk.favorites.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.favorites.domain.AddProductsToFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.GetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.domain.RemoveProductsFromFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.SetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity
import ro.calmero.android.data_sdk.favorites.local.data.FavoritesLocalEntity
import ro.calmero.android.data_sdk.favorites.local.data.FavoritesLocalEntityData

class FavoritesLocalDsImpl(
    private val favoritesDao: FavoritesDao,
    private val favoritesCacheGuard: CacheGuard
) : FavoritesLocalDS {

    override suspend fun addProducts(request: AddProductsToFavoriteRequest) {
        // A null pnk list becomes an empty insert, and a pnk whose row already exists replaces
        // that row instead of failing.
        val entities = request.productsPnk?.map { pnk -> FavoritePnkLocalEntity(pnk) } ?: emptyList()
        favoritesDao.insertAllFavoritess(entities)
    }

    override suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest) {
        // Each pnk gets its own delete outside a transaction, so an exception midway leaves the
        // earlier deletions applied.
        request.productsPnk?.forEach { pnk -> favoritesDao.deleteFavorite(FavoritePnkLocalEntity(pnk)) }
    }

    override suspend fun setAllProductsPnk(request: SetAllProductsPnkRequest) {
        favoritesDao.setAllProductsPnks(request.pnks?.map { FavoritePnkLocalEntity(it) } ?: emptyList())
        // The refresh runs only after the replacement returns, so if the DAO throws, the guard is
        // not refreshed.
        favoritesCacheGuard.refresh()
    }

    override suspend fun getAllProductsPnk(request: GetAllProductsPnkRequest): Result<FavoritesLocalEntity> {
        return if (favoritesCacheGuard.isValid()) runCatching {
            favoritesDao.getAllProductsPnks().let { FavoritesLocalEntity(FavoritesLocalEntityData(it)) }
        } else Result.failure(InvalidCacheException())
    }

    companion object {
        const val FAVORITES_CACHE_KEY = "FavoritesLocalDsImpl_FAVORITES_CACHE_KEY"
    }
}
