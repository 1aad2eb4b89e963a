/*
 * Implements the recommendation data source by calling ApiService and converting each reply. All
 * methods except getTgtProductList use mapToDataSourceResponse to turn the service's Single into a
 * Single of DataSourceResponse, while getTgtProductList uses mapBody to emit the bare response
 * model. Parameters are forwarded in order, and productLimit in getRecommendationsByZone is the
 * only value converted before the call. A single instance is created lazily through getInstance,
 * and this companion has no method to clear it, so the ApiService passed first stays in use.
 */
package ro.calmero.android.cleancode.recommendations.data.source.remote

import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource

/**
 * The private constructor forces creation through getInstance. apiService is the only dependency
 * and is never replaced.
 */
class RecommendationsRemoteDataSource private constructor(
    private val apiService: ApiService
) : RecommendationsDataSource {

    override fun getHomeRecommendations(imageSizes: String?): Single<DataSourceResponse<GetRecommendationsResponse>> {
        return apiService.getHomeRecommendations(imageSizes).mapToDataSourceResponse()
    }

    override fun getFlashDeals(campaignName: String): Single<DataSourceResponse<GetFlashDealsResponse>> {
        return apiService.getFlashDeals(campaignName).mapToDataSourceResponse()
    }

    override fun getDynamicUrlRecommendations(
        url: String,
        queryParams: Map<String, String>,
        imagesSize: String?,
        headerReferer: String?
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>> {
        return apiService
            .getDynamicUrlRecommendations(url, queryParams, imagesSize, headerReferer)
            .mapToDataSourceResponse()
    }

    override fun getRecommendationsBySlot(
        identifier: String,
        pageType: String,
        viewType: String,
        positions: Map<String, String>,
        resizedImages: String?
    ): Single<DataSourceResponse<GetRecommendationsBySlotResponse>> {
        return apiService
            .getRecommendationsBySlot(identifier, pageType, viewType, positions, resizedImages)
            .mapToDataSourceResponse()
    }

    override fun getRecommendationsByZone(
        queryParams: Map<String, String>,
        zones: String,
        productLimit: Int?,
        ref: String?,
        imagesSize: String?,
        sendRequestedProduct: Boolean
    ): Single<DataSourceResponse<GetRecommendationsByZoneResponse>> {
        // productLimit is sent as text, so 12 becomes "12". Because of the safe call, null stays
        // null rather than becoming "null". The other arguments keep their types.
        return apiService
            .getRecommendationsByZone(
                queryParams,
                zones,
                productLimit?.toString(),
                ref,
                imagesSize,
                sendRequestedProduct
            )
            .mapToDataSourceResponse()
    }

    override fun getRecommendationsByZonePosition(
        identifier: String,
        zone: String,
        position: String
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>> {
        return apiService
            .getRecommendationsByZonePosition(
                identifier,
                zone,
                position
            )
            .mapToDataSourceResponse()
    }

    override fun getRecommendationsByZoneAndFilters(
        identifier: String,
        zone: String,
        dynamicValues: Map<String, Any>,
        imagesSize: String?,
        pageOffset: Int?,
        pageSize: Int?,
        position: Int?
    ): Single<DataSourceResponse<GetRecommendationsByZoneResponse>> {
        // Unlike productLimit above, pageOffset, pageSize and position reach ApiService as
        // nullable Ints without conversion, and dynamicValues keeps its Any values.
        return apiService
            .getRecommendationsByZoneAndFilters(
                identifier,
                zone,
                dynamicValues,
                imagesSize,
                pageOffset,
                pageSize,
                position
            )
            .mapToDataSourceResponse()
    }


    override fun getTgtProductList(
        productIds: Map<String, String>,
        headerReferer: String?,
        resizedImages: String?
    ): Single<GetTgtProductsResponse> {
        // mapBody is used here instead of mapToDataSourceResponse, so this Single emits
        // GetTgtProductsResponse itself, which matches the unwrapped return type declared in the
        // interface.
        return apiService.getTgtProductList(productIds, headerReferer, resizedImages)
            .mapBody()
    }

    companion object {
        @Volatile
        private var INSTANCE: RecommendationsRemoteDataSource? = null

        @JvmStatic
        fun getInstance(
            apiService: ApiService
        ): RecommendationsRemoteDataSource {
            // INSTANCE is checked both before and inside the lock, so only one instance is built
            // even when several threads call at once. After that, the apiService argument is
            // ignored, so a second call with a different service still returns the object that
            // holds the first.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecommendationsRemoteDataSource(apiService)
                    .also { INSTANCE = it }
            }
        }
    }
}
