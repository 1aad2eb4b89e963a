/*
 * Declares the remote data-source contract for favorites, with one suspend operation for each
 * service call except getData. Each operation takes a single domain request object and returns the
 * decoded ApiResponse inside a Kotlin Result. The Result return type lets a failed call be handed
 * back as a value that callers can check with isSuccess or fold. Response types match those of the
 * corresponding FavoritesApiService methods.
 */
package ro.calmero.android.data_sdk.favorites.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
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
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesListingResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesRemoteEntity

interface FavoritesRemoteDS {
    suspend fun addFavoriteList(request: AddFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>>
    /**
     * Adding and removing products yield ApiResponse<Any>, so no typed body is offered to callers.
     */
    suspend fun addProducts(request: AddProductsToFavoriteRequest): Result<ApiResponse<Any>>
    suspend fun deleteFavoriteList(request: DeleteFavoriteListRequest): Result<ApiResponse<Any>>
    suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest): Result<ApiResponse<Any>>
    /**
     * This and getAllProductsPnk both yield FavoritesRemoteEntity, the same type the service
     * returns for the part-number-key endpoint.
     */
    suspend fun getFavoriteList(request: GetFavoriteListsRequest): Result<ApiResponse<FavoritesRemoteEntity>>
    suspend fun updateFavoriteList(request: UpdateFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>>
    suspend fun getFavoriteListById(request: GetFavoriteListByIdRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>>
    /**
     * Hash lookup returns the same single-list entity as create, update and lookup by id.
     */
    suspend fun getFavoriteListByHash(request: GetFavoriteListByHashRequest): Result<ApiResponse<AddFavoriteListResponseRemoteEntity>>
    /**
     * Both product listings return FavoritesListingResponseRemoteEntity, one for a given list and
     * one for all favorites.
     */
    suspend fun getProductsFromFavoriteListId(
        request: GetProductsFromFavoriteListIdRequest
    ): Result<ApiResponse<FavoritesListingResponseRemoteEntity>>

    suspend fun getAllFavoritesProducts(
        request: GetAllFavoritesProductsRequest
    ): Result<ApiResponse<FavoritesListingResponseRemoteEntity>>

    suspend fun getAllProductsPnk(request: GetAllProductsPnkRequest): Result<ApiResponse<FavoritesRemoteEntity>>
    /**
     * The three move operations each take their own request type, matching the service's three
     * move endpoints.
     */
    suspend fun moveFavoriteProducts(request: MoveFavoriteProductsRequest): Result<ApiResponse<Any>>
    suspend fun moveProductsFromFavoriteList(request: MoveProductsFromFavoriteListRequest): Result<ApiResponse<Any>>
    suspend fun moveProductsFromFavoriteListV2(request: MoveProductsFromFavoriteListV2Request): Result<ApiResponse<Any>>
}
