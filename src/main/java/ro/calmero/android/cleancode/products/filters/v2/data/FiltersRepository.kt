/*
 * Forwards both FiltersDataSource calls unchanged to the injected source, adding no caching or
 * mapping. Since it implements the same interface, it can be used wherever a FiltersDataSource is
 * expected.
 */
package ro.calmero.android.cleancode.products.filters.v2.data

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesData
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.ListingResponse

class FiltersRepository(
    private val filtersRemoteDataSource: FiltersDataSource
) : FiltersDataSource {

    /**
     * The override inherits the interface default, so callers may omit imageToken and get null.
     */
    override suspend fun getFilterValues(
        filterId: String,
        dynamicParams: Map<String, Any>,
        ref: String,
        imageToken: String?
    ): ApiResult<ApiResponse<ListingResponse.ListingData>> =
        filtersRemoteDataSource.getFilterValues(filterId, dynamicParams, ref, imageToken)

    override suspend fun getMoreRuptureCategories(filters: Map<String, Any>): ApiResult<ApiResponse<RecommendedCategoriesData>> =
        filtersRemoteDataSource.getMoreRuptureCategories(filters)


}
