/*
 * Declares the home data contract. Buttons and ad banners come back as RxJava Observables, the
 * notification and interaction widget calls are plain synchronous calls, and quick links and flash
 * deals are suspend calls that return ApiResult. An implementation may throw
 * IllegalAccessException for calls it does not serve, as the local one does.
 */
package ro.calmero.android.cleancode.home.data.source

import android.content.Context

import io.reactivex.Observable

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.GetHomeButtonsResponse

interface HomeDataSource {
    fun getButtons(): Observable<DataSourceResponse<GetHomeButtonsResponse>>
    /**
     * The null default for additionalTargetingParams lives here, and overrides inherit it without
     * restating it.
     */
    fun getDfpBanners(ctx: Context, userLabels: List<String>?, additionalTargetingParams: Map<String, String>? = null): Observable<List<DfpBanner>>
    @Throws(IllegalAccessException::class)
    fun dismissNotificationPermissionWidget()

    fun getInteractionWidget(params: HomeInteractionWidget.Params): HomeInteractionWidget?

    suspend fun getQuickLinks(
        headerReferer: String? = null
    ): ApiResult<ApiResponse<HomeQuickLinkResponse>>

    suspend fun getFlashDeals(): ApiResult<ApiResponse<RecommendationItemEntity>>

}
