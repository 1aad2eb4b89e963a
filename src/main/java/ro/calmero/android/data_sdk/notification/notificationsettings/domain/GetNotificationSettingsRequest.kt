/*
 * Describes a read of notification settings, optionally by push token and referrer, cached for a
 * TTL.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetNotificationSettingsRequest(
    val pushToken: String? = null,
    val referrer: String? = null,
    override val ttl: TTL = TTL.Infinite,
) : NotificationSettingsRequest(ttl)
