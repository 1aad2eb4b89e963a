/*
 * Provides one shared repository that passes every recommendation request to the
 * RecommendationsDataSource it was built with, with no caching, mapping or parameter changes.
 * Callers get it through getInstance, which creates it once under a lock. Later calls return that
 * same object and ignore the source they pass, until destroyInstance clears it. Because the class
 * itself implements RecommendationsDataSource, it can stand in for the remote source wherever that
 * interface is expected.
 */
package ro.calmero.android.cleancode.recommendations.data.source

import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse

/**
 * The constructor is private, so instances come only from getInstance, and remoteDataSource stays
 * fixed for the object's lifetime.
 */
class RecommendationsRepository private constructor(
    private val remoteDataSource: RecommendationsDataSource
) : RecommendationsDataSource {

    override fun getHomeRecommendations(imageSizes: String?): Single<DataSourceResponse<GetRecommendationsResponse>> {
        return remoteDataSource.getHomeRecommendations(imageSizes)
    }

    override fun getFlashDeals(campaignName: String): Single<DataSourceResponse<GetFlashDealsResponse>> {
        return remoteDataSource.getFlashDeals(campaignName)
    }

    override fun getDynamicUrlRecommendations(
        url: String,
        queryParams: Map<String, String>,
        imagesSize: String?,
        headerReferer: String?
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>> {
        return remoteDataSource.getDynamicUrlRecommendations(
            url,
            queryParams,
            imagesSize,
            headerReferer
        )
    }

    override fun getRecommendationsBySlot(
        identifier: String,
        pageType: String,
        viewType: String,
        positions: Map<String, String>,
        resizedImages: String?
    ): Single<DataSourceResponse<GetRecommendationsBySlotResponse>> {
        return remoteDataSource.getRecommendationsBySlot(
            identifier,
            pageType,
            viewType,
            positions,
            resizedImages
        )
    }

    /**
     * No defaults are declared again here. The interface's null productLimit and false
     * sendRequestedProduct apply, and they are forwarded as received.
     */
    override fun getRecommendationsByZone(
        queryParams: Map<String, String>,
        zones: String,
        productLimit: Int?,
        ref: String?,
        imagesSize: String?,
        sendRequestedProduct: Boolean
    ): Single<DataSourceResponse<GetRecommendationsByZoneResponse>> {
        return remoteDataSource.getRecommendationsByZone(
            queryParams,
            zones,
            productLimit,
            ref,
            imagesSize,
            sendRequestedProduct
        )
    }

    override fun getRecommendationsByZonePosition(
        identifier: String,
        zone: String,
        position: String
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>> {
        return remoteDataSource.getRecommendationsByZonePosition(
            identifier,
            zone,
            position
        )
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
        return remoteDataSource.getRecommendationsByZoneAndFilters(
            identifier,
            zone,
            dynamicValues,
            imagesSize,
            pageOffset,
            pageSize,
            position
        )
    }


    override fun getTgtProductList(
        productIds: Map<String, String>,
        headerReferer: String?,
        resizedImages: String?
    ): Single<GetTgtProductsResponse> {
        return remoteDataSource.getTgtProductList(
            productIds,
            headerReferer,
            resizedImages
        )
    }

    companion object {
        @Volatile
        private var INSTANCE: RecommendationsRepository? = null

        @JvmStatic
        fun getInstance(
            remoteDataSource: RecommendationsDataSource
        ): RecommendationsRepository {
            // The first read skips the lock once an instance exists. The second read, inside
            // synchronized, stops two threads that both saw null from each building one. For
            // example, if thread A creates the repository with source S1, a later call with S2
            // still returns the repository that holds S1.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecommendationsRepository(remoteDataSource)
                    .also { INSTANCE = it }
            }
        }

        /**
         * Clears the shared instance, so the next getInstance call builds a new repository with
         * the source it is given. Code that still holds the old reference keeps using that old
         * object.
         */
        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
