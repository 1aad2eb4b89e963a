/*
 * Declares the Retrofit endpoints for filters: a GET and a POST variant of the filter-values
 * request on one path, the POST carrying an image body, plus a categories request.
 */
package ro.calmero.android.cleancode.products.filters.v2.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesData
import ro.calmero.android.responses.ListingResponse

interface FiltersApiService {

    /**
     * The fixed template and supermarket parameters sit in the path string, and Retrofit appends
     * filter_id, ref and the map entries to them. The leading slash resolves the path from the
     * host root.
     */
    @GET("/get-filter-values-for-search-by-filters?templates[]=custom_lite&no_supermarket=1")
    suspend fun getFilterValues(
        @Query("filter_id") filterId: String,
        @QueryMap dynamicParams: Map<String, @JvmSuppressWildcards Any>,
        @Query("ref") ref: String,
    ): ApiResponse<ListingResponse.ListingData>

    @POST("/get-filter-values-for-search-by-filters?templates[]=custom_lite&no_supermarket=1")
    suspend fun getFilterValues(
        @Query("filter_id") filterId: String,
        @QueryMap dynamicParams: Map<String, @JvmSuppressWildcards Any>,
        @Query("ref") ref: String,
        @Body data: VisualSearchImageData? = null
    ): ApiResponse<ListingResponse.ListingData>

    /**
     * Without a leading slash, this path resolves relative to the base URL.
     */
    @GET("get-more-rupture-categories")
    suspend fun getMoreRuptureCategories(@QueryMap filters: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RecommendedCategoriesData>

}
