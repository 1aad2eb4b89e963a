/*
 * Declares the favorites operations as one suspend method per request type, each returning a
 * Result around an ApiResponse envelope. The request types and payload models match
 * FavoritesGatewayApi, so an implementation can pass each call straight through. Three names
 * differ here: getAllProductsPnks, getFavoriteLists and getFavoritesListByHash. FavoritesModule
 * binds FavoritesRepositoryImpl to this type.
 */
package ro.calmero.android.data_sdk.favorites

import ro.calmero.android.cleancode._common.network.response.ApiResponse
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
import ro.calmero.android.data_sdk.favorites.domain.UpdateFavoriteListRequest

interface FavoritesRepository {
    /**
     * Returns AddFavoriteListResponse, the single-list model also returned by getFavoriteListById,
     * getFavoritesListByHash and updateFavoriteList.
     */
    suspend fun addFavoriteList(request: AddFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponse>>
    /**
     * The payload is typed Any, as it is for delete, the three move calls and removeProducts, so
     * no model is read from it.
     */
    suspend fun addProducts(request: AddProductsToFavoriteRequest): Result<ApiResponse<Any>>
    suspend fun deleteFavoriteList(request: DeleteFavoriteListRequest): Result<ApiResponse<Any>>
    suspend fun getAllFavoritesProducts(request: GetAllFavoritesProductsRequest): Result<ApiResponse<FavoritesListingResponse>>
    /**
     * The trailing s differs from FavoritesGatewayApi.getAllProductsPnk. It returns the same
     * Favorites model as getFavoriteLists.
     */
    suspend fun getAllProductsPnks(request: GetAllProductsPnkRequest): Result<ApiResponse<Favorites>>
    suspend fun getFavoriteListById(request: GetFavoriteListByIdRequest): Result<ApiResponse<AddFavoriteListResponse>>
    /**
     * This name is plural here, but FavoritesGatewayApi calls it getFavoriteList.
     */
    suspend fun getFavoriteLists(request: GetFavoriteListsRequest): Result<ApiResponse<Favorites>>
    /**
     * The name has Favorites in the plural, unlike FavoritesGatewayApi.getFavoriteListByHash.
     */
    suspend fun getFavoritesListByHash(request: GetFavoriteListByHashRequest): Result<ApiResponse<AddFavoriteListResponse>>
    /**
     * Shares FavoritesListingResponse with getAllFavoritesProducts.
     */
    suspend fun getProductsFromFavoriteListId(request: GetProductsFromFavoriteListIdRequest): Result<ApiResponse<FavoritesListingResponse>>
    suspend fun moveFavoriteProducts(request: MoveFavoriteProductsRequest): Result<ApiResponse<Any>>
    suspend fun moveProductsFromFavoriteList(request: MoveProductsFromFavoriteListRequest): Result<ApiResponse<Any>>
    /**
     * Shares its return type with the first move variant but takes a distinct request type, so
     * neither accepts the other's request.
     */
    suspend fun moveProductsFromFavoriteListV2(request: MoveProductsFromFavoriteListV2Request): Result<ApiResponse<Any>>
    suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest): Result<ApiResponse<Any>>
    suspend fun updateFavoriteList(request: UpdateFavoriteListRequest): Result<ApiResponse<AddFavoriteListResponse>>
}
