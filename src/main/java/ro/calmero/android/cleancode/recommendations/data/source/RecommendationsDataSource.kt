/*
 * Declares the contract for fetching recommendation data, where each call returns an RxJava
 * Single. The repository and the remote source both implement it, so callers can hold either one
 * behind this type, and the repository forwards each call unchanged to the remote one. Every
 * method except getTgtProductList wraps its payload in DataSourceResponse.
 */
package ro.calmero.android.cleancode.recommendations.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse

interface RecommendationsDataSource {

    fun getHomeRecommendations(imageSizes: String?): Single<DataSourceResponse<GetRecommendationsResponse>>

    fun getFlashDeals(campaignName: String): Single<DataSourceResponse<GetFlashDealsResponse>>

    fun getDynamicUrlRecommendations(
        url: String,
        queryParams: Map<String, String>,
        imagesSize: String?,
        headerReferer: String?
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>>

    fun getRecommendationsBySlot(
        identifier: String,
        pageType: String,
        viewType: String,
        positions: Map<String, String>,
        resizedImages: String?
    ): Single<DataSourceResponse<GetRecommendationsBySlotResponse>>

    /**
     * The defaults for productLimit and sendRequestedProduct are declared only here. Overriding
     * implementations inherit them, so a call that leaves them out passes null and false,
     * whichever implementation it reaches.
     */
    fun getRecommendationsByZone(
        queryParams: Map<String, String>,
        zones: String,
        productLimit: Int? = null,
        ref: String?,
        imagesSize: String?,
        sendRequestedProduct: Boolean = false
    ): Single<DataSourceResponse<GetRecommendationsByZoneResponse>>

    fun getRecommendationsByZonePosition(
        identifier: String,
        zone: String,
        position: String
    ): Single<DataSourceResponse<GetDynamicUrlRecommendationsResponse>>

    /**
     * pageOffset, pageSize and position default to null, and the remote implementation passes them
     * on as nullable Ints without changing them.
     */
    fun getRecommendationsByZoneAndFilters(
        identifier: String,
        zone: String,
        dynamicValues: Map<String, Any>,
        imagesSize: String?,
        pageOffset: Int? = null,
        pageSize: Int? = null,
        position: Int? = null
    ): Single<DataSourceResponse<GetRecommendationsByZoneResponse>>


    /**
     * Unlike the other methods, this one yields the bare response type, so callers get no
     * DataSourceResponse around the result.
     */
    fun getTgtProductList(
        productIds: Map<String, String>,
        headerReferer: String?,
        resizedImages: String?
    ): Single<GetTgtProductsResponse>
}
