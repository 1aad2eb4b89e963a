/*
 * Receives the two user actions on an in-app notification row: dismissing it and opening its
 * details.
 */
package ro.calmero.android.cleancode.inappnotification.v2

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem

interface AppNotificationListener {
    fun onDismissClick(notification: InAppNotificationItem)
    fun onSeeDetailsClick(notification: InAppNotificationItem)
}
