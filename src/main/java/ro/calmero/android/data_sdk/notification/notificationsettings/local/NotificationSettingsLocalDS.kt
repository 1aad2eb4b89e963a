/*
 * Contract for the local notification settings store. It covers cached settings reads and bulk or
 * single writes, an in-memory flag for whether the dialog was shown, and a persisted
 * add-to-favourites counter. cleanup resets the stored state.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.local

import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity

interface NotificationSettingsLocalDS {
    /**
     * A Result lets callers tell a stale or failed read apart from a valid empty list.
     */
    suspend fun getAllNotificationSettings(request: NotificationSettingsRequest): Result<List<NotificationSettingsLocalEntity>>

    suspend fun updateNotificationSettings(notificationSettings: List<NotificationSettings>)

    suspend fun updateNotificationSetting(data: NotificationSettings)

    fun updateNotificationDialogShowStatus(show: Boolean)

    fun getNotificationDialogShowStatus(): Boolean

    /**
     * Increments the counter and returns the value after the increment.
     */
    suspend fun updateAndGetAddToFavCount(): Int

    suspend fun resetFavCount()

    suspend fun cleanup()
}
