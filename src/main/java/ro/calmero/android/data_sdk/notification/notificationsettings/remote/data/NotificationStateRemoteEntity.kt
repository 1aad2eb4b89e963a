/*
 * Wraps the list of remote notification settings found under the JSON key state; it stays null
 * when that key is absent.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote.data

import com.google.gson.annotations.SerializedName

data class NotificationStateRemoteEntity(
    @SerializedName("state") val state: List<NotificationSettingsRemoteEntity>? = null,
)
