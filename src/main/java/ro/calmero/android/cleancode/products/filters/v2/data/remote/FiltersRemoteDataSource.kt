/*
 * Fetches filter values and extra categories from FiltersApiService, wrapping each request in an
 * ApiResult. Filter values go through a retry helper whose duration limit and retry condition both
 * read the same remote-config value. The categories call is a single wrapped request.
 */
package ro.calmero.android.cleancode.products.filters.v2.data.remote

import java.util.concurrent.TimeUnit
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesData
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersDataSource
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiHelper
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.ListingResponse

class FiltersRemoteDataSource(
    private val filtersApiService: FiltersApiService,
    private val remoteConfigAdapter: RemoteConfigAdapter
) : FiltersDataSource {

    override suspend fun getFilterValues(
        filterId: String,
        dynamicParams: Map<String, Any>,
        ref: String,
        imageToken: String?
    ): ApiResult<ApiResponse<ListingResponse.ListingData>> {
        // delayTimeValue 2 with MILLISECONDS sets a 2 ms delay, and maximumDuration reads the
        // config value once for each getFilterValues call.
        return ApiHelper.makeApiCallWithRetry(
            call = {
                // With an image token the POST variant is used; the GET variant is the fallback
                imageToken?.let {
                    filtersApiService.getFilterValues(
                        filterId = filterId,
                        dynamicParams = dynamicParams,
                        ref = ref,
                        data = VisualSearchImageData.create(image = null, imageToken = it)
                    )
                } ?: filtersApiService.getFilterValues(
                    filterId = filterId,
                    dynamicParams = dynamicParams,
                    ref = ref,
                )
            },
            maximumDuration = remoteConfigAdapter.getLong("retry_get_filters_values_ms"),
            delayUnit = TimeUnit.MILLISECONDS,
            delayTimeValue = 2,
            retryHandler = { apiResponse ->
                remoteConfigAdapter.getLong("retry_get_filters_values_ms") > 0L
                        && apiResponse.data?.filters?.getOrNull(0)?.valuesAreComplete == false
            }
        )
    }

    override suspend fun getMoreRuptureCategories(filters: Map<String, Any>): ApiResult<ApiResponse<RecommendedCategoriesData>> {
        return makeApiCall { filtersApiService.getMoreRuptureCategories(filters) }
    }

}
