/*
 * Routes each call to one of two NotificationsDataSource instances. Settings reads and updates go
 * to the remote source, the push token comes from the local one, and results pass back unchanged.
 */
package ro.calmero.android.cleancode.notificationsettings.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData
import ro.calmero.android.core.network.ApiResult

/**
 * Both constructor arguments share one interface, so the compiler cannot catch swapped arguments.
 * With the shown implementations, a swap would send each call to a method that throws
 * IllegalAccessException.
 */
class NotificationsRepository(
    private val localDs: NotificationsDataSource,
    private val remoteDs: NotificationsDataSource,
) : NotificationsDataSource {

    @Throws(IllegalAccessException::class)
    override suspend fun getNotifications(
        token: String,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        return remoteDs.getNotifications(token, referer)
    }

    @Throws(IllegalAccessException::class)
    override suspend fun updateNotifications(
        fields: Map<String, String>,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        return remoteDs.updateNotifications(fields, referer)
    }

    override suspend fun getPushToken(): String {
        return localDs.getPushToken()
    }
}
