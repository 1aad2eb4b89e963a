/*
 * Declares Retrofit suspend endpoints for the home quick links and flash deals, with each path
 * resolved against the client's base URL.
 */
package ro.calmero.android.cleancode.home.data.source

import retrofit2.http.GET
import retrofit2.http.Header

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity

interface HomeApiService {

    /**
     * Retrofit leaves out the X-Referer header when the value is null.
     */
    @GET("layout/zone/quick_links_default")
    suspend fun getQuickLinks(
        @Header("X-Referer") headerReferer: String?
    ): ApiResponse<HomeQuickLinkResponse>


    @GET("label-campaign/flash-deals")
    suspend fun getFlashDeals(): ApiResponse<RecommendationItemEntity>
}
