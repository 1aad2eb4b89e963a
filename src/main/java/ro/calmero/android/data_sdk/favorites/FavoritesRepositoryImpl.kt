package ro.calmero.android.data_sdk.favorites

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.fetchWithFallback
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk._common.mapResult
import ro.calmero.android.data_sdk.favorites.domain.AddFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.AddFavoriteListResponse
import ro.calmero.android.data_sdk.favorites.domain.AddProductsToFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.DeleteFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.Favorites
import ro.calmero.android.data_sdk.favorites.domain.FavoritesListingResponse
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
import ro.calmero.android.data_sdk.favorites.domain.SetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.domain.UpdateFavoriteListRequest
import ro.calmero.android.data_sdk.favorites.domain.toDomain
import ro.calmero.android.data_sdk.favorites.local.FavoritesLocalDS
import ro.calmero.android.data_sdk.favorites.remote.FavoritesRemoteDS

/**
 * Scoped with javax.inject Singleton, so one instance per injector shares the same local and
 * remote data sources.
 */
@Singleton
class FavoritesRepositoryImpl @Inject constructor(
    private val localDS: FavoritesLocalDS,
    private val remoteDS: FavoritesRemoteDS
) : FavoritesRepository {

    override suspend fun getAllProductsPnks(request: GetAllProductsPnkRequest): Result<ApiResponse<Favorites>> {
        // The local store keeps only the pnk of each remote item. If the response, its data or its
        // items are null, the safe-call chain passes null as pnks rather than an empty list. The
        // local result is wrapped in a new ApiResponse built from the domain value alone.
        return fetchWithFallback(
            localFetch = { localDS.getAllProductsPnk(request) },
            remoteFetch = { remoteDS.getAllProductsPnk(request) },
            remoteToDomain = { response -> response.mapData { it.toDomain() } },
            localToDomain = { ApiResponse(it.toDomain()) },
            updateLocal = { response ->
                localDS.setAllProductsPnk(
                    SetAllProductsPnkRequest(
                        pnks = response.data?.data?.items?.map { it.pnk }
                    )
                )
            }
        )
    }

    override suspend fun addProducts(request: AddProductsToFavoriteRequest): Result<ApiResponse<Any>> {
        // Runs the server call first, so a failed request leaves local storage unchanged and its
        // failure goes back to the caller. The value returned is always the remote result, and the
        // outcome of the local write does not change it.
        val result = remoteDS.addProducts(request)
        if (result.isSuccess) {
            localDS.addProducts(request)
        }
        return result
    }

    override suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest): Result<ApiResponse<Any>> {
        // Follows the same order as addProducts: the product is removed locally only after the
        // server confirms, so the local pnk set does not drop an item the server still holds.
        val result = remoteDS.removeProducts(request)
        if (result.isSuccess) {
            localDS.removeProducts(request)
        }
        return result
    }

    override suspend fun getFavoriteLists(request: GetFavoriteListsRequest): Result<ApiResponse<Favorites>> {
        // Lists are not cached; each call goes to the server, and only the success payload is
        // converted to domain types.
        return remoteDS.getFavoriteList(request).mapResult { it.toDomain() }
    }

    override suspend fun addFavoriteList(request: AddFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponse>> {
        return remoteDS.addFavoriteList(request).mapResult { it.toDomain() }
    }

    override suspend fun getFavoriteListById(request: GetFavoriteListByIdRequest): Result<ApiResponse<AddFavoriteListResponse>> {
        return remoteDS.getFavoriteListById(request).mapResult { it.toDomain() }
    }

    override suspend fun deleteFavoriteList(request: DeleteFavoriteListRequest): Result<ApiResponse<Any>> {
        // The payload is typed Any, so it is passed through without mapping.
        return remoteDS.deleteFavoriteList(request)
    }

    override suspend fun getProductsFromFavoriteListId(request: GetProductsFromFavoriteListIdRequest): Result<ApiResponse<FavoritesListingResponse>> {
        return remoteDS.getProductsFromFavoriteListId(request).mapResult { it.toDomain() }
    }

    override suspend fun moveProductsFromFavoriteList(request: MoveProductsFromFavoriteListRequest): Result<ApiResponse<Any>> {
        // Moves are sent to the server only. The local pnk storage written by addProducts,
        // removeProducts and getAllProductsPnks is not touched here.
        return remoteDS.moveProductsFromFavoriteList(request)
    }

    override suspend fun moveFavoriteProducts(request: MoveFavoriteProductsRequest): Result<ApiResponse<Any>> {
        return remoteDS.moveFavoriteProducts(request)
    }

    override suspend fun updateFavoriteList(request: UpdateFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponse>> {
        // Returns the same response type as addFavoriteList, so callers can read an updated list
        // the same way as a newly created one.
        return remoteDS.updateFavoriteList(request).mapResult { it.toDomain() }
    }

    override suspend fun getFavoritesListByHash(request: GetFavoriteListByHashRequest): Result<ApiResponse<AddFavoriteListResponse>> {
        return remoteDS.getFavoriteListByHash(request).mapResult { it.toDomain() }
    }

    override suspend fun getAllFavoritesProducts(request: GetAllFavoritesProductsRequest): Result<ApiResponse<FavoritesListingResponse>> {
        return remoteDS.getAllFavoritesProducts(request).mapResult { it.toDomain() }
    }

    override suspend fun moveProductsFromFavoriteListV2(request: MoveProductsFromFavoriteListV2Request): Result<ApiResponse<Any>> {
        // Like the other move calls, it passes the remote result through unmapped and leaves local
        // storage untouched.
        return remoteDS.moveProductsFromFavoriteListV2(request)
    }
}
