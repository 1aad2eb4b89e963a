/*
 * Contract for reading and updating notification settings, with failures returned inside Result.
 * It also holds a notification-dialog flag and an add-to-favourites counter.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings

import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest

interface NotificationSettingsRepository {
    /**
     * Both fetch and update yield the full settings list.
     */
    suspend fun getNotificationSettings(request: NotificationSettingsRequest): Result<List<NotificationSettings>>
    suspend fun updateNotificationSettings(
        request: UpdateNotificationSettingsRequest
    ): Result<List<NotificationSettings>>


    /**
     * Resets the stored add-to-favourites counter to 0.
     */
    suspend fun resetFavCount()
    /**
     * Non-suspending setter; hasBeenShow is read back synchronously.
     */
    fun updateNotificationDialogShowStatus(show: Boolean)
    val hasBeenShow: Boolean

    suspend fun updateAndGetAddToFavCount(): Int

    suspend fun cleanup()
}
