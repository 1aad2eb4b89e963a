/*
 * Keeps the favorite products' part number keys ("pnks") as one list stored through the Dao.
 * addProducts and removeProducts read that list, change it and save all of it back.
 * getAllProductPnks reads it and returns it as a LOCAL DataSourceResponse, and setAllProductPnks
 * replaces it outright. Every other FavoritesDataSource operation throws IllegalAccessError, so
 * callers must send list management, paging and cache calls to another source. Only one instance
 * is built, lazily, through getInstance.
 */
package ro.calmero.android.cleancode.favorites.data.source.local

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksData
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The constructor is private, so the only way to get an instance is the companion's getInstance.
 */
class FavoritesLocalDataSource private constructor(
    private val dao: Dao
) : FavoritesDataSource {

    override fun addProducts(
        headerReferer: String?,
        queryRef: String?,
        listId: String?,
        products: List<Product>,
        productsIds: List<String>?,
    ): Completable {
        // A missing stored list counts as empty, and existing entries are not checked, so
        // duplicates stay: stored ["A"] plus a product with key "A" saves ["A", "A"]. The referer,
        // ref, list id and productsIds arguments are not used here.
        val productPnksList = dao.readAllFavoriteProductPnks()?.toMutableList() ?: mutableListOf()
        productPnksList.addAll(products.map { product -> product.partNumberKey })
        dao.saveAllFavoriteProductPnks(ArrayList(productPnksList))
        // The Dao read and write happen at call time, before anyone subscribes, and the returned
        // Completable has already completed.
        return Completable.complete()
    }

    override fun removeProducts(
        headerReferer: String?,
        queryRef: String?,
        listId: String?,
        products: List<Product>,
    ): Completable {
        // If nothing is stored, nothing is saved. The filter drops every copy of each key: stored
        // ["A", "B", "A"] minus "A" saves ["B"].
        dao.readAllFavoriteProductPnks()?.let { productPnksList ->
            val productPnksToBeRemoved = products.map { product -> product.partNumberKey }
            dao.saveAllFavoriteProductPnks(ArrayList(productPnksList.filter { pnk -> !productPnksToBeRemoved.contains(pnk) }))
        }
        return Completable.complete()
    }

    override fun getAllProductPnks(forceFromLocal: Boolean): Single<DataSourceResponse<FavoritesPnksResponse>> {
        val productPnksList = dao.readAllFavoriteProductPnks()

        // An empty stored list is reported as an error in the same way as a missing one, so an
        // empty favorites state reaches the subscriber as onError, not as an empty response.
        // forceFromLocal is not read.
        if (productPnksList.isNullOrEmpty()) {
            return Single.error(Exception("Data is null or empty"))
        }

        return Single.just(
            DataSourceResponse(
                data = FavoritesPnksResponse(FavoritesPnksData(productPnksList)),
                dataSourceType = DataSourceResponse.DataSourceType.LOCAL
            )
        )
    }

    override fun setAllProductPnks(pnks: FavoritesPnksResponse?) {
        // A null response, or a null data or items inside it, saves an empty list, which clears
        // the stored keys.
        dao.saveAllFavoriteProductPnks(ArrayList(pnks?.data?.items ?: emptyList()))
    }

    override fun invalidatePnksCache() {
        // This and the methods below it throw when they are called, not through the returned
        // Single, so the caller gets the exception directly instead of an Rx error.
        throw IllegalAccessError("Not available on local")
    }

    override fun getFavoriteLists(): Single<DataSourceResponse<FavoritesResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun addFavoriteList(requestBodyData: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getFavoriteListById(id: String): Single<DataSourceResponse<AddFavoriteListResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun deleteFavoriteList(id: String): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getProductsFromFavoriteListId(
        listId: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<FavoritesListingResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun moveProductsFromFavoriteList(
        fromFavoriteListId: String,
        requestBody: MoveFavoritesProductsRequestBody
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun moveFavoriteProducts(request: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun moveProductsFromFavoriteListV2(requestBody: MoveProductsFromFavoriteListRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun updateFavoriteList(
        favoriteListId: String,
        updatedDataRequestBody: AddFavoriteListRequestBody
    ): Single<DataSourceResponse<AddFavoriteListResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getFavoriteListByHash(
        hash: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<AddFavoriteListResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getAllFavoritesProducts(
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<FavoritesListingResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun isMemoryDataDirty(): Boolean {
        throw IllegalAccessError("Not available on local")
    }

    override fun invalidateMemoryDataCache() {
        throw IllegalAccessError("Not available on local")
    }

    companion object {
        @Volatile
        private var instance: FavoritesDataSource? = null

        @JvmStatic
        fun getInstance(dao: Dao): FavoritesDataSource {
            return instance ?: synchronized(this) {
                instance ?: FavoritesLocalDataSource(dao).also { instance = it }
            }
        }
    }
}
