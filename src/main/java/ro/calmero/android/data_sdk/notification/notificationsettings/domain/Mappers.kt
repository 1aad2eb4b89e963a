/*
 * Converts notification settings between the remote, local and domain forms, so data from the
 * network and from local storage reach callers as the same NotificationSettings type.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.domain

import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.data.NotificationSettingsRemoteEntity

/**
 * Null remote id, label or description each become an empty string, matching the domain defaults.
 */
internal fun NotificationSettingsRemoteEntity.toDomain() =
    NotificationSettings(
        id = id.orEmpty(),
        label = label.orEmpty(),
        description = description.orEmpty(),
        enabled = enabled,
    )

/**
 * Domain values pass through as is, so a null remote id becomes "" after a round trip.
 */
internal fun NotificationSettings.toRemote() =
    NotificationSettingsRemoteEntity(
        id = id,
        enabled = enabled,
        label = label,
        description = description,
    )

/**
 * Fields copy one to one; only the enabled flag is renamed.
 */
internal fun NotificationSettingsLocalEntity.toDomain() =
    NotificationSettings(
        id = id,
        label = label,
        description = description,
        enabled = isEnabled,
    )

internal fun NotificationSettings.toLocal() =
    NotificationSettingsLocalEntity(
        id = id,
        label = label,
        isEnabled = enabled,
        description = description,
    )
