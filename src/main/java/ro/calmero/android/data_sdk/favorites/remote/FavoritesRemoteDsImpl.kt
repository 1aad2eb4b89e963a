/*
 * Implements the favorites remote data source by forwarding each domain request to
 * FavoritesApiService inside GenericResultApiHelper.makeApiCall. Each method reads the fields it
 * needs from its request object, converts any request body with toRemote(), and passes the values
 * positionally in the order the service method declares. The class holds no state besides the
 * injected service, so its methods can be called in any order; sequencing such as creating a list
 * before adding products to it is left to callers. Results come back as Result<ApiResponse<T>>,
 * where T is a remote entity for reads and Any for mutations whose payload is not typed here.
 */
package ro.calmero.android.data_sdk.favorites.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.favorites.domain.AddFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.AddProductsToFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.DeleteFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.GetAllFavoritesProductsRequest
import ro.calmero.android.data_sdk.favorites.domain.GetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.domain.GetFavoriteListByHashRequest
import ro.calmero.android.data_sdk.favorites.domain.GetFavoriteListByIdRequest
import ro.calmero.android.data_sdk.favorites.domain.GetFavoriteListsRequest
import ro.calmero.android.data_sdk.favorites.domain.GetProductsFromFavoriteListIdRequest
import ro.calmero.android.data_sdk.favorites.domain.MoveFavoriteProductsRequest
import ro.calmero.android.data_sdk.favorites.domain.MoveProductsFromFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.MoveProductsFromFavoriteListV2Request
import ro.calmero.android.data_sdk.favorites.domain.RemoveProductsFromFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.UpdateFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.toRemote
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesListingResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesRemoteEntity

@Singleton
class FavoritesRemoteDsImpl @Inject constructor(private val favoritesApiService: FavoritesApiService) :
    FavoritesRemoteDS {

    /**
     * The lambda given to makeApiCall performs the actual service call, and makeApiCall's result
     * is returned as a Result, so callers check that Result rather than the raw service response.
     */
    override suspend fun getAllProductsPnk(request: GetAllProductsPnkRequest): Result<ApiResponse<FavoritesRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getAllFavoriteProductPnks()
        }

    /**
     * Arguments are positional and must line up with the service signature: referer header, list
     * id, converted body, then the query reference; removeProducts uses the same four-part shape.
     */
    override suspend fun addProducts(request: AddProductsToFavoriteRequest): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.addProductsToFavorites(
                request.headerReferer,
                request.listId,
                request.addProductsToFavoritesBody.toRemote(),
                request.queryRef
            )
        }

    override suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.removeProductsFromFavorites(
                request.headerReferer,
                request.listId,
                request.removeProductsToFavoritesBody.toRemote(),
                request.queryRef
            )
        }

    /**
     * Like getAllProductsPnk, this service call takes no arguments, and the response is typed as
     * FavoritesRemoteEntity.
     */
    override suspend fun getFavoriteList(request: GetFavoriteListsRequest): Result<ApiResponse<FavoritesRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getFavoriteList()
        }

    /**
     * The created list comes back as AddFavoriteListResponseRemoteEntity, the same type returned
     * by the by-id, by-hash and update calls.
     */
    override suspend fun addFavoriteList(request: AddFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.addFavoriteList(request.body.toRemote())
        }

    override suspend fun getFavoriteListById(request: GetFavoriteListByIdRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getFavoriteListById(request.favId)
        }

    /**
     * Lookup by hash is paged: pageOffset and pageLimit are forwarded unchanged, so any bounds or
     * defaults come from the request object or the server.
     */
    override suspend fun getFavoriteListByHash(request: GetFavoriteListByHashRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getFavoriteListByHash(request.hash, request.pageOffset, request.pageLimit)
        }

    /**
     * Deletion returns ApiResponse<Any>, so no typed payload about the removed list is available
     * to callers.
     */
    override suspend fun deleteFavoriteList(request: DeleteFavoriteListRequest): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.deleteFavoriteList(request.favId)
        }

    /**
     * The list id travels separately from the converted update body, so the body alone does not
     * identify which list changes.
     */
    override suspend fun updateFavoriteList(request: UpdateFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.updateFavoriteList(request.favoriteListId, request.updatedDataRequestBody.toRemote())
        }

    /**
     * Paging values pass through untouched; for example, an offset of 20 with a limit of 10
     * reaches the service as exactly those two numbers.
     */
    override suspend fun getProductsFromFavoriteListId(request: GetProductsFromFavoriteListIdRequest): Result<ApiResponse<FavoritesListingResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getProductsFromFavoriteListId(request.listId, request.pageOffset, request.pageLimit)
        }

    /**
     * Same paging pass-through as the per-list listing, but without a list id, so the response
     * covers favorites across all lists.
     */
    override suspend fun getAllFavoritesProducts(request: GetAllFavoritesProductsRequest): Result<ApiResponse<FavoritesListingResponseRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.getAllFavoritesProducts(request.pageOffset, request.pageLimit)
        }

    /**
     * The three move variants differ in what they send: this one passes the source list id next to
     * the body, while moveFavoriteProducts and the V2 variant send only a converted body.
     */
    override suspend fun moveProductsFromFavoriteList(request: MoveProductsFromFavoriteListRequest): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.moveProductsFromFavoriteList(request.fromFavoriteListId, request.requestBody.toRemote())
        }

    override suspend fun moveFavoriteProducts(request: MoveFavoriteProductsRequest): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.moveFavoriteProducts(request.requestBody.toRemote())
        }

    /**
     * Only the converted body is sent, so everything the V2 move needs must be carried inside
     * requestBody.
     */
    override suspend fun moveProductsFromFavoriteListV2(request: MoveProductsFromFavoriteListV2Request): Result<ApiResponse<Any>> =
        GenericResultApiHelper.makeApiCall {
            favoritesApiService.moveProductsFromFavoriteListV2(request.requestBody.toRemote())
        }
}
