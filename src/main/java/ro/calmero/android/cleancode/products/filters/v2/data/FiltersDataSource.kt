/*
 * Declares the suspending calls for filter values and extra categories, each returning an
 * ApiResult around an ApiResponse.
 */
package ro.calmero.android.cleancode.products.filters.v2.data

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesData
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.ListingResponse

interface FiltersDataSource {

    suspend fun getFilterValues(
        filterId: String,
        dynamicParams: Map<String, Any>,
        ref: String,
        imageToken: String? = null
    ): ApiResult<ApiResponse<ListingResponse.ListingData>>

    suspend fun getMoreRuptureCategories(filters: Map<String, Any>): ApiResult<ApiResponse<RecommendedCategoriesData>>
}
