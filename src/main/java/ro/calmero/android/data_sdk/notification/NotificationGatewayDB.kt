/*
 * Room database holding only the notification settings table, reached solely through its DAO and
 * built by NotificationGatewayModule.
 */
package ro.calmero.android.data_sdk.notification

import androidx.room.Database
import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao
import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity

const val NOTIFICATION_SETTINGS_GATEWAY_DB_NAME = "NOTIFICATION_SETTINGS_GATEWAY_DB_NAME"

/**
 * No auto-migrations are listed, so with the module's destructive fallback a version bump without
 * a migration drops the stored settings.
 */
@Database(
    entities = [
        NotificationSettingsLocalEntity::class
    ],
    version = 1,
    exportSchema = true,
    autoMigrations = []
)
internal abstract class NotificationGatewayDB : RoomDatabase() {
    abstract fun notificationSettingsDao(): NotificationSettingsDao
}
