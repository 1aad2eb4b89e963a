/*
 * Describes the HTTP calls behind favorites: creating, fetching, updating and deleting lists, and
 * adding, removing, paging through and moving their products. Retrofit turns each suspend method
 * into one request and decodes the reply into the shared ApiResponse wrapper. The wrapper is typed
 * per endpoint, or Any where no body shape is declared. Several endpoints address the default list
 * through a fixed type/emag segment instead of a list id. Paged reads take nullable offset and
 * limit values.
 */
package ro.calmero.android.data_sdk.favorites.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.AddFavoriteListResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.AddRemoveProductsToFavoritesRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesListingResponseRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.FavoritesRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.MoveFavoritesProductsRequestBodyRemoteEntity
import ro.calmero.android.data_sdk.favorites.remote.data.MoveProductsFromFavoriteListRequestBodyRemoteEntity

/**
 * Retrofit service for favorites API endpoints.
 */
interface FavoritesApiService {

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * other paths here start with a slash and resolve from the host root.
     */
    @GET("get-data-endpoint")
    suspend fun getData(): ApiResponse<List<FavoritesRemoteEntity>>

    /**
     * Create and the PATCH update below share one request body type and one response type.
     */
    @POST("/favorite-lists/")
    suspend fun addFavoriteList(
        @Body addFavoriteListRequestBodyRemoteEntity: AddFavoriteListRequestBodyRemoteEntity,
    ): ApiResponse<AddFavoriteListResponseRemoteEntity>

    @DELETE("/favorite-lists/{id}")
    suspend fun deleteFavoriteList(@Path("id") favId: String): ApiResponse<Any>

    @PATCH("/favorite-lists/{list_id}")
    suspend fun updateFavoriteList(
        @Path("list_id") listId: String,
        @Body request: AddFavoriteListRequestBodyRemoteEntity,
    ): ApiResponse<AddFavoriteListResponseRemoteEntity>

    @GET("/favorite-lists/{id}")
    suspend fun getFavoriteListById(@Path("id") favId: String): ApiResponse<AddFavoriteListResponseRemoteEntity>

    /**
     * Retrofit leaves a query parameter out when its value is null, so passing null for both
     * values sends the request without paging.
     */
    @GET("/favorite-lists/hash/{hash}")
    suspend fun getFavoriteListByHash(
        @Path("hash") hash: String,
        @Query("products_page[offset]") pageOffset: Int?,
        @Query("products_page[limit]") pageLimit: Int?,
    ): ApiResponse<AddFavoriteListResponseRemoteEntity>

    /**
     * The type=emag query is written into the path string, so it is sent on every call.
     */
    @GET("/favorite-lists/?type=emag")
    suspend fun getFavoriteList(): ApiResponse<FavoritesRemoteEntity>

    /**
     * A null Referer header or a null ref query is left out of the request, and list_id fills the
     * segment after type.
     */
    @POST("/favorite-lists/type/{list_id}/products")
    suspend fun addProductsToFavorites(
        @Header("Referer") headerReferer: String?,
        @Path("list_id") listId: String,
        @Body request: AddRemoveProductsToFavoritesRequestBodyRemoteEntity,
        @Query("ref") queryRef: String?,
    ): ApiResponse<Any>

    // DELETE with a request body, which the plain @DELETE annotation does not allow
    @HTTP(
        method = "DELETE",
        path = "/favorite-lists/type/{list_id}/products",
        hasBody = true,
    )
    /**
     * Takes the same arguments as addProductsToFavorites; only the HTTP method differs.
     */
    suspend fun removeProductsFromFavorites(
        @Header("Referer") headerReferer: String?,
        @Path("list_id") listId: String,
        @Body request: AddRemoveProductsToFavoritesRequestBodyRemoteEntity,
        @Query("ref") queryRef: String?,
    ): ApiResponse<Any>

    /**
     * The custom_lite template query is fixed in the path, and the nullable page values are
     * appended after it.
     */
    @GET("/favorite-lists/{list_id}/products?templates[]=custom_lite")
    suspend fun getProductsFromFavoriteListId(
        @Path("list_id") listId: String,
        @Query("page[offset]") pageOffset: Int?,
        @Query("page[limit]") pageLimit: Int?
    ): ApiResponse<FavoritesListingResponseRemoteEntity>

    /**
     * Same listing as the previous call, but for the fixed emag list type, so no list id is
     * passed.
     */
    @GET("/favorite-lists/type/emag/products?templates[]=custom_lite")
    suspend fun getAllFavoritesProducts(
        @Query("page[offset]") pageOffset: Int?,
        @Query("page[limit]") pageLimit: Int?
    ): ApiResponse<FavoritesListingResponseRemoteEntity>

    /**
     * Returns the same entity type as getFavoriteList.
     */
    @GET("/favorite-lists/type/emag/part-number-keys")
    suspend fun getAllFavoriteProductPnks(): ApiResponse<FavoritesRemoteEntity>

    /**
     * Three move variants follow. This one works on the emag list type, the next names the source
     * list in the path, and V2 sends everything in a differently typed body with no path id.
     */
    @PUT("/favorite-lists/type/emag/products/move")
    suspend fun moveFavoriteProducts(
        @Body request: MoveFavoritesProductsRequestBodyRemoteEntity,
    ): ApiResponse<Any>

    @PUT("/favorite-lists/{id}/products/move")
    suspend fun moveProductsFromFavoriteList(
        @Path("id") fromFavoriteListId: String,
        @Body request: MoveFavoritesProductsRequestBodyRemoteEntity,
    ): ApiResponse<Any>

    @PUT("/favorite-lists/products/move")
    suspend fun moveProductsFromFavoriteListV2(
        @Body request: MoveProductsFromFavoriteListRequestBodyRemoteEntity,
    ): ApiResponse<Any>
}
