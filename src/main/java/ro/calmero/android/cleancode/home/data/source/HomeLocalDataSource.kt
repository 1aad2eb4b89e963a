/*
 * Provides a home data source backed by SharedPreferences. It stores the dismissal of the
 * notification permission widget and builds the login prompt widget, while its quick links, flash
 * deals, buttons and banners calls throw IllegalAccessException. One shared instance is handed out
 * by getInstance, and it keeps the first SharedPreferences it was given.
 */
package ro.calmero.android.cleancode.home.data.source

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.GetHomeButtonsResponse

class HomeLocalDataSource(private val sharedPreferences: SharedPreferences) : HomeDataSource{
    override fun getButtons(): Observable<DataSourceResponse<GetHomeButtonsResponse>> {
        throw IllegalAccessException("Not available on local")
    }

    override fun getDfpBanners(ctx: Context,
                               userLabels: List<String>?,
                               additionalTargetingParams: Map<String, String>?): Observable<List<DfpBanner>> {
        throw IllegalAccessException("Not available on remote")
    }

    override fun dismissNotificationPermissionWidget()
    {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, and
        // repeated calls just store true again.
        val editor = sharedPreferences.edit()
        editor.putBoolean(keyNotificationPermissionWidget, true)
        editor.apply()
    }

    /**
     * Returns a widget with the lock illustration, the not-logged-in message, the login label and
     * a false last argument only when the user is logged out. Logged-in users get null.
     */
    override fun getInteractionWidget(params: HomeInteractionWidget.Params): HomeInteractionWidget? {
        if (!params.isLoggedIn) {
            return HomeInteractionWidget(R.drawable.ic_lock_ilustration,
                Pocket.getString(R.string.account_not_logged_message),
                Pocket.getString(R.string.account_login_widget), false)
        }

        return null
    }

    override suspend fun getQuickLinks(headerReferer: String?): ApiResult<ApiResponse<HomeQuickLinkResponse>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun getFlashDeals(): ApiResult<ApiResponse<RecommendationItemEntity>> {
        throw IllegalAccessException("Not available on local")
    }

    companion object {
        @Volatile
        private var INSTANCE: HomeLocalDataSource? = null

        private const val keyNotificationPermissionWidget = "keyNotificationPermissionWidget"


        /**
         * This is double-checked locking. The volatile read skips the lock once the instance
         * exists, and the second null check inside synchronized stops two threads from both
         * creating one. Later calls ignore their sharedPreferences argument.
         */
        @JvmStatic
        fun getInstance(sharedPreferences: SharedPreferences): HomeLocalDataSource {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeLocalDataSource(sharedPreferences)
                        .also { INSTANCE = it }
            }
        }
    }
}
