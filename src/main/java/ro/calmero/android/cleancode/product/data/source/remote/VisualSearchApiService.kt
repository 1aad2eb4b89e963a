/*
 * Declares the image-based listing search, which POSTs a VisualSearchImageData body to the same
 * path that ProductApiService queries with GET.
 */
package ro.calmero.android.cleancode.product.data.source.remote

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.responses.ListingResponse

interface VisualSearchApiService {

    /**
     * Because the return type is nullable, ProductRemoteDataSource can treat a null result as a
     * cue to repeat the search without the image.
     */
    @POST("/search-by-filters-with-redirect")
    suspend fun searchWithImage(
        @Body data: VisualSearchImageData? = null,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ListingResponse.ListingData>?
}
