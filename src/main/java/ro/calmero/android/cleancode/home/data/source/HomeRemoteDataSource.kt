/*
 * Serves home-screen data from the network. Buttons and banners come back as RxJava Observables,
 * while quick links and flash deals are suspend calls whose result is an ApiResult. The two widget
 * operations only throw, because they have no remote counterpart. getInstance creates one shared
 * object and builds its HomeApiService from ApiServiceBuilder; any later call returns that object
 * and ignores its arguments.
 */
package ro.calmero.android.cleancode.home.data.source

import android.content.Context

import io.reactivex.Observable

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.requests.GetDfpBannersRequest
import ro.calmero.android.responses.GetHomeButtonsResponse

class HomeRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val deviceInformation: DeviceInformation,
    private val homeApiService: HomeApiService

) : HomeDataSource {
    override fun getButtons(): Observable<DataSourceResponse<GetHomeButtonsResponse>> {
        // Each response is tagged as REMOTE. A null body makes the !! throw, and the map operator
        // delivers that as an error on the stream.
        return apiService.homeButtons.map { response ->
            DataSourceResponse(
                response.body()!!,
                DataSourceResponse.DataSourceType.REMOTE
            )
        }
    }

    override fun getDfpBanners(
        ctx: Context,
        userLabels: List<String>?,
        additionalTargetingParams: Map<String, String>?
    ): Observable<List<DfpBanner>> {
        // The request carries the device's app version along with the optional labels and
        // targeting map, and its banners Observable is returned unchanged.
        return GetDfpBannersRequest(
            ctx,
            deviceInformation.appVersionValue,
            userLabels,
            additionalTargetingParams
        ).banners
    }

    @Throws(IllegalAccessException::class)
    override fun dismissNotificationPermissionWidget() {
        // Thrown on every call; HomeRepository sends this operation to the local source instead.
        throw IllegalAccessException("Not available on remote")
    }

    override fun getInteractionWidget(params: HomeInteractionWidget.Params): HomeInteractionWidget {
        // Throws IllegalAccessException on every call, so it never returns a widget.
        throw IllegalAccessException("Not available on remote")
    }

    override suspend fun getQuickLinks(headerReferer: String?): ApiResult<ApiResponse<HomeQuickLinkResponse>> {
        // The service call runs inside makeApiCall, which turns it into the ApiResult returned
        // here.
        return makeApiCall {
            homeApiService.getQuickLinks(headerReferer)
        }
    }

    override suspend fun getFlashDeals(): ApiResult<ApiResponse<RecommendationItemEntity>> {
        return makeApiCall {
            homeApiService.getFlashDeals()
        }
    }

    companion object {
        @Volatile
        private var sharedInstance: HomeRemoteDataSource? = null

        @JvmStatic
        fun getInstance(
            apiService: ApiService,
            deviceInformation: DeviceInformation
        ): HomeRemoteDataSource {
            // The first read skips the lock once an instance exists. The second check inside
            // synchronized stops two racing threads from each building an instance, and @Volatile
            // makes the stored instance visible to other threads.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: HomeRemoteDataSource(
                    apiService,
                    deviceInformation,
                    ApiServiceBuilder.getInstance().create(
                        HomeApiService::class.java
                    )
                ).also {
                    sharedInstance = it
                }
            }
        }
    }
}
