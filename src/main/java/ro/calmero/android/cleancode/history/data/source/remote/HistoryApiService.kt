/*
 * Retrofit interface for the suspend history endpoints. Each call suspends and returns the parsed
 * ApiResponse.
 */
package ro.calmero.android.cleancode.history.data.source.remote

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity

interface HistoryApiService {

    /**
     * The list request always asks for the custom_lite template through a fixed query parameter.
     */
    @GET("/navigation-history/?templates[]=custom_lite")
    suspend fun getNavigationHistory(): ApiResponse<HistoryProductsEntity>

    @DELETE("/navigation-history/")
    suspend fun clearNavigationHistory(): ApiResponse<Any>

    /**
     * The pnk fills the product_pnk path segment, which selects the one product to remove.
     */
    @DELETE("/navigation-history/{product_pnk}")
    suspend fun deleteHistory(@Path("product_pnk") pnk: String?): ApiResponse<Any>
}
