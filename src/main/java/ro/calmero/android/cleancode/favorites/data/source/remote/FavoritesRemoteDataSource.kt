/*
 * Sends favorites operations to ApiService, and wraps each Single reply with
 * mapToDataSourceResponse. addProducts and removeProducts send product ids, not part number keys,
 * to a list id that falls back to DEFAULT_LIST_ID. The fetch of all pnks is skipped unless the
 * token provider returns a non-empty result. setAllProductPnks, invalidatePnksCache and the
 * memory-cache methods throw, so those jobs belong to another source. Only one instance is built,
 * lazily, through getInstance.
 */
package ro.calmero.android.cleancode.favorites.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.AddRemoveProductsToFavoritesRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.RequestTokensInputProvider
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag

class FavoritesRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val tokenProvider: RequestTokensInputProvider
) : FavoritesDataSource {

    override fun addProducts(
        headerReferer: String?,
        queryRef: String?,
        listId: String?,
        products: List<Product>,
        productsIds: List<String>?
    ): Completable {
        // The Completable from ApiService is returned unchanged, with no wrapping.
        return apiService.addProductsToFavorites(
            headerReferer,
            queryRef,
            listId ?: DEFAULT_LIST_ID,
            AddRemoveProductsToFavoritesRequestBody(
                productsIds = productsIds ?: products.map { product -> product.id.toString() }
            )
        )
    }

    override fun removeProducts(
        headerReferer: String?,
        queryRef: String?,
        listId: String?,
        products: List<Product>
    ): Completable {
        // Unlike addProducts, the ids always come from the products, and the list id falls back to
        // the same default.
        return apiService.removeProductsFromFavorites(
            headerReferer,
            queryRef,
            listId ?: DEFAULT_LIST_ID,
            AddRemoveProductsToFavoritesRequestBody(
                productsIds = products.map { product -> product.id.toString() }
            )
        )
    }

    override fun getAllProductPnks(forceFromLocal: Boolean): Single<DataSourceResponse<FavoritesPnksResponse>> {
        // A null or empty token result fails the Single right away, and the endpoint is never
        // called. normalize turns the nullable Boolean into the plain Boolean the if needs.
        // forceFromLocal is not read.
        return if (tokenProvider.getTokens()?.isNotEmpty().normalize()) {
            apiService.getAllFavoriteProductPnks().mapToDataSourceResponse()
        } else {
            Single.error(Exception("No token available, abort request."))
        }
    }

    override fun setAllProductPnks(pnks: FavoritesPnksResponse?) {
        // This throws when called, not as an Rx error, in the same way as the other unsupported
        // methods below.
        throw IllegalAccessError("Not available on remote")
    }

    override fun invalidatePnksCache() {
        throw IllegalAccessError("Not available on remote")
    }

    override fun getFavoriteLists(): Single<DataSourceResponse<FavoritesResponse>> {
        // None of the pass-through methods below check tokens. Only getAllProductPnks has that
        // check.
        return apiService.getFavoriteLists().mapToDataSourceResponse()
    }

    override fun addFavoriteList(requestBodyData: AddFavoriteListRequestBody): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return apiService.addFavoriteList(requestBodyData).mapToDataSourceResponse()
    }

    override fun getFavoriteListById(id: String): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return apiService.getFavoriteListById(id).mapToDataSourceResponse()
    }

    override fun deleteFavoriteList(id: String): Single<DataSourceResponse<BaseResponseEmag>> {
        return apiService.deleteFavoriteList(id).mapToDataSourceResponse()
    }

    override fun getProductsFromFavoriteListId(
        listId: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<FavoritesListingResponse>> {
        return apiService.getProductsFromFavoriteListId(
            listId,
            pageOffset,
            pageLimit
        ).mapToDataSourceResponse()
    }

    override fun moveProductsFromFavoriteList(
        fromFavoriteListId: String,
        requestBody: MoveFavoritesProductsRequestBody
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        // This calls the ApiService overload that takes the source list id. The V2 method below
        // calls the overload that takes only a body.
        return apiService.moveProductsFromFavoriteList(
            fromFavoriteListId,
            requestBody
        ).mapToDataSourceResponse()
    }

    override fun moveFavoriteProducts(request: MoveFavoritesProductsRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        // This takes the same body type as moveProductsFromFavoriteList, but it sends no source
        // list id.
        return apiService.moveFavoriteProducts(request).mapToDataSourceResponse()
    }

    override fun moveProductsFromFavoriteListV2(requestBody: MoveProductsFromFavoriteListRequestBody): Single<DataSourceResponse<BaseResponseEmag>> {
        // This uses the one-argument moveProductsFromFavoriteList overload with the V2 body type.
        return apiService.moveProductsFromFavoriteList(requestBody)
            .mapToDataSourceResponse()
    }

    override fun updateFavoriteList(
        favoriteListId: String,
        updatedDataRequestBody: AddFavoriteListRequestBody
    ): Single<DataSourceResponse<AddFavoriteListResponse>> {
        return apiService.updateFavoriteList(
            favoriteListId,
            updatedDataRequestBody
        ).mapToDataSourceResponse()
    }

    override fun getFavoriteListByHash(
        hash: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<AddFavoriteListResponse>> {
        // The list is looked up by its hash, and the offset and limit are passed through so the
        // results come back one page at a time.
        return apiService.getFavoriteListByHash(
            hash,
            pageOffset,
            pageLimit
        ).mapToDataSourceResponse()
    }

    override fun getAllFavoritesProducts(
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<FavoritesListingResponse>> {
        // The offset and limit are passed through unchanged, and no check is made on their values.
        return apiService.getAllFavoritesProducts(
            pageOffset,
            pageLimit
        ).mapToDataSourceResponse()
    }

    override fun isMemoryDataDirty(): Boolean {
        // Both memory-cache methods throw when called, so they are never served from here.
        throw IllegalAccessError("Not available on local")
    }

    override fun invalidateMemoryDataCache() {
        throw IllegalAccessError("Not available on local")
    }

    companion object {
        /**
         * This is the list id that addProducts and removeProducts use when the caller passes a
         * null listId.
         */
        const val DEFAULT_LIST_ID = "emag"

        @Volatile
        private var instance: FavoritesDataSource? = null

        @JvmStatic
        fun getInstance(
            apiService: ApiService,
            tokenProvider: RequestTokensInputProvider
        ): FavoritesDataSource {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: FavoritesRemoteDataSource(
                            apiService = apiService,
                            tokenProvider = tokenProvider
                        ).also { instance = it }
                }
        }
    }
}
