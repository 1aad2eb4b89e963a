/*
 * Settings notification row in which only isEnabled can change. The private constructor forces
 * every instance through create, which turns a null label or description into an empty string and
 * passes isEnabled through normalize.
 */
package ro.calmero.android.cleancode.inappnotification.domain.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.NotificationStatus

data class SettingsNotificationItem private constructor(
        val id: Int,
        val label: String,
        val description: String,
        var isEnabled: Boolean = false) : DisplayableSettingsNotificationsItem {
    companion object {
        fun create(item: NotificationStatus): SettingsNotificationItem {
            val id = item.id
            val label = item.label ?: ""
            val description = item.description ?: ""
            val fix: Boolean = item.isEnabled.normalize()
            return SettingsNotificationItem(id, label, description, fix)
        }
    }
}
