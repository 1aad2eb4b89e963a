/*
 * Combines a local and a remote FavoritesDataSource behind one process-wide instance. Product adds
 * and removes go to the remote source first and are copied locally only when the remote
 * Completable completes. The pnks list comes from local or remote storage according to a dirty
 * flag kept in shared preferences, and remote results are written back locally. List operations go
 * straight to the remote source, and an in-memory flag marks list data as stale.
 */
package ro.calmero.android.cleancode.favorites.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.preference.Preference
import ro.calmero.android.utils.preference.adapter.BooleanAdapter

internal class FavoritesRepository private constructor(private val localDataSource: FavoritesDataSource,
                                                       private val remoteDataSource: FavoritesDataSource
) : FavoritesDataSource {

    /**
     * Persisted dirty flag for the pnks cache, stored under KEY_PREF_IS_PNKS_CACHE_DIRTY with true
     * given alongside the key. Unlike the in-memory flag below it, this one outlives the process.
     */
    private val isPnksCacheDirty: Preference<Boolean> = Preference(Injection.provideSharedPreferences(), KEY_PREF_IS_PNKS_CACHE_DIRTY, true, BooleanAdapter)

    // In-memory cache variables
    private var isInMemoryCacheDirty: Boolean = true

    override fun addProducts(headerReferer: String?,
                             queryRef: String?,
                             listId: String?,
                             products: List<Product>,
                             productsIds: List<String>?): Completable {
        // The also block runs as soon as this method builds the chain, before any subscription, so
        // the in-memory flag is raised even if the remote call later fails. The local copy runs
        // only after the remote call completes, and productsIds is not forwarded to it.
        return remoteDataSource.addProducts(headerReferer, queryRef, listId, products, productsIds)
                .doOnComplete {
                    localDataSource.addProducts(headerReferer, queryRef, listId, products)
                }.also { invalidateMemoryDataCache() }
    }

    /**
     * Same ordering as addProducts: the local removal follows remote completion, and the in-memory
     * flag is raised when the chain is built.
     */
    override fun removeProducts(headerReferer: String?, queryRef: String?, listId: String?, products: List<Product>): Completable {
        return remoteDataSource.removeProducts(headerReferer, queryRef, listId, products)
                .doOnComplete {
                    localDataSource.removeProducts(headerReferer, queryRef, listId, products)
                }.also { invalidateMemoryDataCache() }
    }

    /**
     * Three cases are checked in order. If forceFromLocal is true, only the local source is read,
     * so a local error reaches the caller. Otherwise a dirty persisted flag sends the read to the
     * remote source. Failing both, the local source is tried first. Example: with the flag false
     * and a failing local read, the remote result is returned and written back locally.
     */
    override fun getAllProductPnks(forceFromLocal: Boolean): Single<DataSourceResponse<FavoritesPnksResponse>> {
        return if (forceFromLocal) {
            localDataSource.getAllProductPnks()
        } else if (isPnksCacheDirty.get().normalize()) {
            getAllProductPnksFromRemote()
        } else {
            // If the local read fails, the remote call is subscribed in its place.
            localDataSource.getAllProductPnks().onErrorResumeNext { getAllProductPnksFromRemote() }
        }
    }

    /**
     * On success the response data is stored locally and the persisted flag is cleared. On error
     * neither happens, so the flag stays dirty and the next non-forced read tries the remote
     * source again.
     */
    private fun getAllProductPnksFromRemote(): Single<DataSourceResponse<FavoritesPnksResponse>> {
        return remoteDataSource.getAllProductPnks()
            .doOnSuccess {
                localDataSource.setAllProductPnks(it.data)
                isPnksCacheDirty.set(false)
            }
    }

    override fun setAllProductPnks(pnks: FavoritesPnksResponse?) {
        localDataSource.setAllProductPnks(pnks)
    }

    /**
     * Because the flag lives in preferences, the next non-forced getAllProductPnks goes to the
     * remote source, even after an app restart.
     */
    override fun invalidatePnksCache() {
        isPnksCacheDirty.set(true)
    }

    override fun getFavoriteLists(): Single<DataSourceResponse<FavoritesResponse>> {
        // The flag is cleared only when the request succeeds.
        return remoteDataSource.getFavoriteLists().doOnSuccess { isInMemoryCacheDirty = false }
    }

    /**
     * This and the following list operations only forward to the remote source. None of them
     * touches the local source or either dirty flag.
     */
    override fun addFavoriteList(requestBodyData: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return remoteDataSource.addFavoriteList(requestBodyData)
    }

    override fun getFavoriteListById(id: String): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return remoteDataSource.getFavoriteListById(id)
    }

    override fun deleteFavoriteList(id: String): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.deleteFavoriteList(id)
    }

    override fun getProductsFromFavoriteListId(listId: String, pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<FavoritesListingResponse>> {
        return remoteDataSource.getProductsFromFavoriteListId(listId, pageOffset, pageLimit)
    }

    override fun moveProductsFromFavoriteList(fromFavoriteListId: String, requestBody: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.moveProductsFromFavoriteList(fromFavoriteListId, requestBody)
    }

    override fun moveFavoriteProducts(request: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.moveFavoriteProducts(request)
    }

    override fun moveProductsFromFavoriteListV2(requestBody: MoveProductsFromFavoriteListRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.moveProductsFromFavoriteListV2(requestBody)
    }

    override fun updateFavoriteList(favoriteListId: String, updatedDataRequestBody: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return remoteDataSource.updateFavoriteList(favoriteListId, updatedDataRequestBody)
    }

    override fun getFavoriteListByHash(hash: String, pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return remoteDataSource.getFavoriteListByHash(hash, pageOffset, pageLimit)
    }

    override fun getAllFavoritesProducts(pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<FavoritesListingResponse>> {
        return remoteDataSource.getAllFavoritesProducts(pageOffset, pageLimit)
    }

    override fun isMemoryDataDirty() = isInMemoryCacheDirty

    override fun invalidateMemoryDataCache() {
        isInMemoryCacheDirty = true
    }

    companion object {

        @Volatile
        private var INSTANCE: FavoritesDataSource? = null

        private const val KEY_PREF_IS_PNKS_CACHE_DIRTY = "KEY_PREF_IS_PNKS_CACHE_DIRTY"

        @JvmStatic
        fun getInstance(localDataSource: FavoritesDataSource, remoteDataSource: FavoritesDataSource): FavoritesDataSource {
            // Double-checked locking: the unlocked read returns an existing instance cheaply, and
            // the second read under the lock stops two threads from both creating one. @Volatile
            // makes the stored instance visible across threads. Once the instance exists, later
            // calls ignore their arguments.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FavoritesRepository(localDataSource, remoteDataSource).also { INSTANCE = it }
            }
        }
    }
}
