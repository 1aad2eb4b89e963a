/*
 * Turns notification-setting data into Serializable list items and replaces null labels and
 * descriptions with empty strings. createAll runs each NotificationState through create. The
 * constructor is private, so these factories are the only way to build an item.
 */
package ro.calmero.android.cleancode.notificationsettings.domain.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationState
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData
import java.io.Serializable

data class SettingsNotificationItem private constructor(
    val id: Int,
    val label: String,
    val description: String,
    var isEnabled: Boolean = false,
) : Serializable {
    companion object {
        fun create(item: NotificationState): SettingsNotificationItem {
            val labelValue = item.label ?: ""
            val descriptionValue = item.description ?: ""
            // The raw enabled value goes through normalize() to produce isEnabled.
            val enabled = item.enabled.normalize()
            return SettingsNotificationItem(
                item.id, labelValue, descriptionValue, enabled
            )
        }

        fun createAll(item: NotificationsData?): List<SettingsNotificationItem> {
            // Null data or a null state list gives an empty list.
            return item?.notificationStates?.map { create(it) } ?: emptyList()
        }
    }
}
