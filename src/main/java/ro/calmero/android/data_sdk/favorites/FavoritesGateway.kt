/*
 * Implements the favorites gateway contract by handing every request straight to an injected
 * FavoritesRepository and returning its result unchanged. No method here transforms requests,
 * caches data or handles errors, so all behaviour, including how failures become a failed Result,
 * lives in the repository. Being a singleton, one instance and one repository reference serve the
 * whole dependency graph. Callers can invoke methods in any order, since the gateway keeps no
 * state of its own.
 */
package ro.calmero.android.data_sdk.favorites

import javax.inject.Inject
import javax.inject.Singleton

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

/**
 * The repository is the only field and is set once through constructor injection, so tests can
 * pass in a fake repository to control every result this class returns.
 */
@Singleton
class FavoritesGateway @Inject constructor(
    private val favoritesRepository: FavoritesRepository
) : FavoritesGatewayApi {

    /**
     * Forwards to the repository method whose name ends in "Pnks"; the two names differ only in
     * that plural.
     */
    override suspend fun getAllProductsPnk(
        request: GetAllProductsPnkRequest
    ): Result<ApiResponse<Favorites>> = favoritesRepository.getAllProductsPnks(request)

    override suspend fun addProducts(
        request: AddProductsToFavoriteRequest
    ): Result<ApiResponse<Any>> = favoritesRepository.addProducts(request)

    /**
     * Like addProducts, this returns ApiResponse<Any>, so callers get no typed payload and should
     * rely on the Result's success or failure.
     */
    override suspend fun removeProducts(
        request: RemoveProductsFromFavoriteRequest
    ): Result<ApiResponse<Any>> = favoritesRepository.removeProducts(request)

    /**
     * Calls the plural repository method getFavoriteLists, and the response is the same Favorites
     * type that getAllProductsPnk returns.
     */
    override suspend fun getFavoriteList(
        request: GetFavoriteListsRequest
    ): Result<ApiResponse<Favorites>> = favoritesRepository.getFavoriteLists(request)

    override suspend fun addFavoriteList(
        request: AddFavoriteListRequest
    ): Result<ApiResponse<AddFavoriteListResponse>> = favoritesRepository.addFavoriteList(request)

    /**
     * Lookup by id, by hash, creation and update all return AddFavoriteListResponse, so callers
     * read one list shape whichever way the list was fetched or changed.
     */
    override suspend fun getFavoriteListById(
        request: GetFavoriteListByIdRequest
    ): Result<ApiResponse<AddFavoriteListResponse>> = favoritesRepository.getFavoriteListById(request)

    override suspend fun deleteFavoriteList(
        request: DeleteFavoriteListRequest
    ): Result<ApiResponse<Any>> = favoritesRepository.deleteFavoriteList(request)

    override suspend fun updateFavoriteList(
        request: UpdateFavoriteListRequest
    ): Result<ApiResponse<AddFavoriteListResponse>> = favoritesRepository.updateFavoriteList(request)

    override suspend fun getProductsFromFavoriteListId(
        request: GetProductsFromFavoriteListIdRequest
    ): Result<ApiResponse<FavoritesListingResponse>> = favoritesRepository.getProductsFromFavoriteListId(request)

    override suspend fun getAllFavoritesProducts(
        request: GetAllFavoritesProductsRequest
    ): Result<ApiResponse<FavoritesListingResponse>> = favoritesRepository.getAllFavoritesProducts(request)

    /**
     * Forwards to the repository method spelled getFavoritesListByHash, passing the request as a
     * named argument.
     */
    override suspend fun getFavoriteListByHash(request: GetFavoriteListByHashRequest): Result<ApiResponse<AddFavoriteListResponse>> {
        return favoritesRepository.getFavoritesListByHash(request = request)
    }

    override suspend fun moveProductsFromFavoriteList(request: MoveProductsFromFavoriteListRequest): Result<ApiResponse<Any>> {
        return favoritesRepository.moveProductsFromFavoriteList(request = request)
    }

    /**
     * The three move methods below map one to one onto the repository methods with the same names,
     * each with its own request type.
     */
    override suspend fun moveFavoriteProducts(request: MoveFavoriteProductsRequest): Result<ApiResponse<Any>> {
        return favoritesRepository.moveFavoriteProducts(request = request)
    }

    /**
     * Kept alongside moveProductsFromFavoriteList, so callers choose between the two by the
     * request type they build.
     */
    override suspend fun moveProductsFromFavoriteListV2(request: MoveProductsFromFavoriteListV2Request): Result<ApiResponse<Any>> {
        return favoritesRepository.moveProductsFromFavoriteListV2(request = request)
    }
}
