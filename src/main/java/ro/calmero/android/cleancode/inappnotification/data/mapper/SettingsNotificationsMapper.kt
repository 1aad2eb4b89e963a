/*
 * Converts NotificationStatus objects to SettingsNotificationItem models and back, for one item or
 * a list. The entity-to-model direction goes through SettingsNotificationItem.create. The
 * model-to-entity direction builds a new NotificationStatus and copies id, label, description and
 * isEnabled.
 */
package ro.calmero.android.cleancode.inappnotification.data.mapper

import ro.calmero.android.cleancode.inappnotification.domain.model.SettingsNotificationItem
import ro.calmero.android.holders.NotificationStatus

object SettingsNotificationsMapper {
    fun fromEntity(item: NotificationStatus): SettingsNotificationItem = SettingsNotificationItem.create(item)
    fun fromEntity(items: List<NotificationStatus>): List<SettingsNotificationItem> = items.map { SettingsNotificationItem.create(it) }
    fun toEntity(item: SettingsNotificationItem): NotificationStatus {
        val result = NotificationStatus()
        result.id = item.id
        result.label = item.label
        result.description = item.description
        result.isEnabled = item.isEnabled
        return result
    }
    /**
     * Each item gives one new NotificationStatus with the same four fields as the single-item
     * toEntity, and an empty list gives an empty list.
     */
    fun toEntity(items: List<SettingsNotificationItem>): List<NotificationStatus> = items.map { item ->
        val result = NotificationStatus()
        result.id = item.id
        result.label = item.label
        result.description = item.description
        result.isEnabled = item.isEnabled
        result
    }
}
