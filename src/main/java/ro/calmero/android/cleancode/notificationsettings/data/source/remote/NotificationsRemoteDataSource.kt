/*
 * Remote source that forwards settings reads and updates to the Retrofit service inside
 * makeApiCall and returns its ApiResult. The push-token request always throws, and
 * NotificationsRepository reads the token from the local source instead.
 */
package ro.calmero.android.cleancode.notificationsettings.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData
import ro.calmero.android.cleancode.notificationsettings.data.source.NotificationsDataSource
import ro.calmero.android.core.network.ApiResult

class NotificationsRemoteDataSource(
    private val apiService: NotificationsApiService
) : NotificationsDataSource {

    override suspend fun getNotifications(
        token: String,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        // Arguments pass through unchanged; the service's ApiResponse is produced inside the
        // makeApiCall block, and makeApiCall's ApiResult is returned as is.
        return makeApiCall {
            apiService.getNotifications(token, referer)
        }
    }

    override suspend fun updateNotifications(
        fields: Map<String, String>,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        return makeApiCall {
            apiService.updateNotifications(fields, referer)
        }
    }

    override suspend fun getPushToken(): String {
        throw IllegalAccessException("Not available on remote.")
    }
}
