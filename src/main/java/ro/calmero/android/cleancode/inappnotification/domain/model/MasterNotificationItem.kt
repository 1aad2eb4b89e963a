/*
 * Settings notifications list entry carrying one mutable enabled flag.
 */
package ro.calmero.android.cleancode.inappnotification.domain.model

data class MasterNotificationItem(var isEnabled: Boolean) : DisplayableSettingsNotificationsItem
