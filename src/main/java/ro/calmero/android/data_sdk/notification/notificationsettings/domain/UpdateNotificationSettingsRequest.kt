/*
 * Carries the settings list to write; its TTL stays the base default, Infinite.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.domain

data class UpdateNotificationSettingsRequest(
    val pushToken: String? = null,
    val updatedData: List<NotificationSettings>,
    val referrer: String? = null,
) : NotificationSettingsRequest()
