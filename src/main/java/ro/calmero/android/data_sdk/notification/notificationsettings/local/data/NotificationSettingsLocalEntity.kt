/*
 * Plain local model of one notification setting, with every field given a default so it can be
 * built empty.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.local.data

data class NotificationSettingsLocalEntity(
    val id: String = "",
    val label: String = "",
    val isEnabled: Boolean = false,
    val description: String = ""
)
