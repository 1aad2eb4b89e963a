/*
 * Remote data source contract for reading and updating notification settings. Both calls return
 * the server's notification state wrapped in Result, so callers get a failure as a value instead
 * of an exception.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.data.NotificationStateRemoteEntity

interface NotificationSettingsRemoteDS {
    /**
     * Accepts the general request type, but the implementation casts it to
     * GetNotificationSettingsRequest.
     */
    suspend fun getData(request: NotificationSettingsRequest): Result<ApiResponse<NotificationStateRemoteEntity>>
    suspend fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Result<ApiResponse<NotificationStateRemoteEntity>>
}
