package ro.calmero.android.data_sdk.notification.notificationsettings.domain

import jakarta.inject.Qualifier

/**
 * Qualifier for the notification settings cache
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class NotificationSettingsCache
