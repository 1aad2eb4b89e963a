/*
 * Table name shared by the DAO's SQL queries.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.local

const val NOTIFICATION_SETTINGS_TABLE_NAME = "notification_settings_table"
