/*
 * Declares suspend operations for creating, reading, changing and deleting favorite lists and the
 * products in them. Each takes one request object and returns a Result wrapping an ApiResponse
 * envelope, so callers check the Result for failure before reading the envelope's payload. Calls
 * that change data mostly type their payload as Any, so no typed model comes back from them. Read
 * calls return one of three models. The fourteen operations match FavoritesRepository in request
 * and return types, though three names differ.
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

interface FavoritesGatewayApi {

    /**
     * Returns the created list as AddFavoriteListResponse, the same single-list model that the
     * by-id, by-hash and update calls return.
     */
    suspend fun addFavoriteList(
        request: AddFavoriteListRequest
    ): Result<ApiResponse<AddFavoriteListResponse>>
    /**
     * The payload is typed Any, so callers go by the Result and the envelope rather than by a
     * model.
     */
    suspend fun addProducts(
        request: AddProductsToFavoriteRequest
    ): Result<ApiResponse<Any>>
    suspend fun deleteFavoriteList(
        request: DeleteFavoriteListRequest
    ): Result<ApiResponse<Any>>
    /**
     * Returns the same FavoritesListingResponse model as getProductsFromFavoriteListId.
     */
    suspend fun getAllFavoritesProducts(
        request: GetAllFavoritesProductsRequest
    ): Result<ApiResponse<FavoritesListingResponse>>
    /**
     * Returns the Favorites model, as getFavoriteList does. FavoritesRepository names this
     * getAllProductsPnks, with a trailing s.
     */
    suspend fun getAllProductsPnk(
        request: GetAllProductsPnkRequest
    ): Result<ApiResponse<Favorites>>
    suspend fun getFavoriteListById(
        request: GetFavoriteListByIdRequest
    ): Result<ApiResponse<AddFavoriteListResponse>>

    /**
     * FavoritesRepository names this getFavoriteLists. Both return the Favorites model.
     */
    suspend fun getFavoriteList(
        request: GetFavoriteListsRequest
    ): Result<ApiResponse<Favorites>>
    /**
     * FavoritesRepository names this getFavoritesListByHash. It returns the same single-list model
     * as lookup by id.
     */
    suspend fun getFavoriteListByHash(
        request: GetFavoriteListByHashRequest
    ): Result<ApiResponse<AddFavoriteListResponse>>
    suspend fun getProductsFromFavoriteListId(
        request: GetProductsFromFavoriteListIdRequest
    ): Result<ApiResponse<FavoritesListingResponse>>
    suspend fun moveFavoriteProducts(
        request: MoveFavoriteProductsRequest
    ): Result<ApiResponse<Any>>
    suspend fun moveProductsFromFavoriteList(
        request: MoveProductsFromFavoriteListRequest
    ): Result<ApiResponse<Any>>
    /**
     * Takes its own V2 request type, so the two move variants can't be handed each other's
     * request.
     */
    suspend fun moveProductsFromFavoriteListV2(
        request: MoveProductsFromFavoriteListV2Request
    ): Result<ApiResponse<Any>>
    suspend fun removeProducts(
        request: RemoveProductsFromFavoriteRequest
    ): Result<ApiResponse<Any>>
    /**
     * Returns the changed list as AddFavoriteListResponse, the same model as creation.
     */
    suspend fun updateFavoriteList(
        request: UpdateFavoriteListRequest
    ): Result<ApiResponse<AddFavoriteListResponse>>
}
