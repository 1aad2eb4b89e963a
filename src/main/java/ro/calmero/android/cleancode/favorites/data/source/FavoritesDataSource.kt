/*
 * Declares the favorites data contract. Product add and remove are Completable calls, and the pnks
 * list can be read, written and marked stale. The list-level operations wrap each result in
 * DataSourceResponse inside a Single. FavoritesRepository implements it by delegating to one local
 * and one remote implementation of this same interface, and it answers the last two members from
 * an in-memory flag.
 */
package ro.calmero.android.cleancode.favorites.data.source

import io.reactivex.Completable
import io.reactivex.Single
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

interface FavoritesDataSource {

    /**
     * productsIds defaults to null. FavoritesRepository passes it to the remote source but leaves
     * it out of the local call, so the local source gets the default null.
     */
    fun addProducts(headerReferer: String?,
                    queryRef: String?,
                    listId: String?,
                    products: List<Product>,
                    productsIds: List<String>? = null): Completable
    fun removeProducts(headerReferer: String?, queryRef: String?, listId: String?, products: List<Product>): Completable

    /**
     * forceFromLocal defaults to false. In FavoritesRepository, true makes the local source answer
     * alone with no remote fallback, and both underlying sources are called with the default.
     */
    fun getAllProductPnks(forceFromLocal: Boolean = false): Single<DataSourceResponse<FavoritesPnksResponse>>
    fun setAllProductPnks(pnks: FavoritesPnksResponse?)
    fun invalidatePnksCache()

    fun getFavoriteLists(): Single<DataSourceResponse<FavoritesResponse>>
    fun addFavoriteList(requestBodyData: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>>
    fun getFavoriteListById(id: String): Single<DataSourceResponse<AddFavoriteListResponse>>
    fun deleteFavoriteList(id: String): Single<DataSourceResponse<BaseResponseEmag>>
    fun getProductsFromFavoriteListId(listId: String, pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<FavoritesListingResponse>>
    fun moveProductsFromFavoriteList(fromFavoriteListId: String, requestBody: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>>
    fun moveFavoriteProducts(request: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>>
    fun moveProductsFromFavoriteListV2(requestBody: MoveProductsFromFavoriteListRequestBody): Single<DataSourceResponse<BaseResponseEmag>>
    fun updateFavoriteList(favoriteListId: String, updatedDataRequestBody: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>>
    fun getFavoriteListByHash(hash: String, pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<AddFavoriteListResponse>>
    fun getAllFavoritesProducts(pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<FavoritesListingResponse>>

    /**
     * In FavoritesRepository this reads an in-memory flag. Product add and remove raise that flag,
     * and a successful getFavoriteLists clears it.
     */
    fun isMemoryDataDirty(): Boolean
    fun invalidateMemoryDataCache()
}
