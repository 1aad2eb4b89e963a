/*
 * Extension helpers pick items out of a mixed settings-notification list by their runtime class.
 * isMasterEnabled builds on filterMasterNotification.
 */
package ro.calmero.android.cleancode.inappnotification.utils

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.inappnotification.domain.model.DisplayableSettingsNotificationsItem
import ro.calmero.android.cleancode.inappnotification.domain.model.MasterNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.model.SettingsNotificationItem

fun List<DisplayableSettingsNotificationsItem>.filterSettingsNotification(): List<SettingsNotificationItem> {
    return this.filterIsInstance(SettingsNotificationItem::class.java)
}

fun List<DisplayableSettingsNotificationsItem>.filterMasterNotification(): MasterNotificationItem? {
    // With several master items, only the first in list order is used. An empty list, or one
    // without a master item, gives null.
    return this.filterIsInstance(MasterNotificationItem::class.java).firstOrNull()
}

fun List<DisplayableSettingsNotificationsItem>.isMasterEnabled(): Boolean {
    val masterSetting = this.filterMasterNotification()
    // A missing master item reaches normalize as null, so normalize alone decides the result in
    // that case.
    return masterSetting?.isEnabled.normalize()
}
