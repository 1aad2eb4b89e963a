package ro.calmero.android.data_sdk.notification.notificationsettings.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

/**
 * Base class for notification settings requests
 * @see [GetNotificationSettingsRequest]
 */
sealed class NotificationSettingsRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
