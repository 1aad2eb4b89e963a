/*
 * Contract for notification settings: two suspend calls fetch or update settings as an ApiResult,
 * and a third yields the push token as a plain string.
 */
package ro.calmero.android.cleancode.notificationsettings.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData
import ro.calmero.android.core.network.ApiResult

interface NotificationsDataSource {

    /**
     * A source that cannot serve this call throws IllegalAccessException rather than returning a
     * result.
     */
    @Throws(IllegalAccessException::class)
    suspend fun getNotifications(
        token: String, referer: String
    ): ApiResult<ApiResponse<NotificationsData>>

    @Throws(IllegalAccessException::class)
    suspend fun updateNotifications(
        fields: Map<String, String>, referer: String
    ): ApiResult<ApiResponse<NotificationsData>>

    suspend fun getPushToken(): String
}
