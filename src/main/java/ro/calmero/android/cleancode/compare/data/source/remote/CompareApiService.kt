/*
 * Declares the Retrofit endpoint that fetches compared products, with the key string placed in the
 * URL path and extra fields sent as query parameters.
 */
package ro.calmero.android.cleancode.compare.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.compare.data.model.CompareResponse

interface CompareApiService {

    @GET("/products/compare/{pnks}")
    suspend fun getCompareProducts(
        @Path("pnks") pnks: String,
        @QueryMap queryParams: Map<String, String>
    ) : ApiResponse<CompareResponse>

}
