/*
 * Puts a remote and a local HomeDataSource behind the same interface. Buttons, banners, quick
 * links and flash deals come from remoteDs, and both widget operations go to localDs. Nothing is
 * cached or merged, and each call's result or error passes through unchanged. getInstance keeps
 * one shared object, so later calls ignore the sources passed to them.
 */
package ro.calmero.android.cleancode.home.data.source

import android.content.Context

import io.reactivex.Observable

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.GetHomeButtonsResponse

class HomeRepository private constructor(
    private val remoteDs: HomeDataSource,
    private val localDs: HomeDataSource

) : HomeDataSource {
    override fun getButtons(): Observable<DataSourceResponse<GetHomeButtonsResponse>> =
        remoteDs.getButtons()

    override fun getDfpBanners(
        ctx: Context,
        userLabels: List<String>?,
        additionalTargetingParams: Map<String, String>?
    ): Observable<List<DfpBanner>> {
        return remoteDs.getDfpBanners(
            ctx,
            userLabels,
            additionalTargetingParams
        )
    }

    @Throws(IllegalAccessException::class)
    override fun dismissNotificationPermissionWidget() {
        // This must stay on localDs, because the remote source throws IllegalAccessException for
        // this call.
        return localDs.dismissNotificationPermissionWidget()
    }

    /**
     * The result is nullable here, so the local source may have no widget for these params.
     */
    override fun getInteractionWidget(params: HomeInteractionWidget.Params): HomeInteractionWidget? {
        return localDs.getInteractionWidget(params)
    }

    /**
     * The return type is inferred from remoteDs, so it stays the ApiResult wrapper from the remote
     * call.
     */
    override suspend fun getQuickLinks(headerReferer: String?) =
        remoteDs.getQuickLinks(headerReferer)

    override suspend fun getFlashDeals() =
        remoteDs.getFlashDeals()

    companion object {
        @Volatile
        private var sharedInstance: HomeRepository? = null

        @JvmStatic
        fun getInstance(
            remoteDs: HomeDataSource,
            localDs: HomeDataSource
        ): HomeRepository {
            // Same double-checked locking as the remote source: the volatile read is the fast
            // path, and the inner check keeps racing threads down to a single instance.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: HomeRepository(
                    remoteDs,
                    localDs
                ).also { sharedInstance = it }
            }
        }
    }
}
