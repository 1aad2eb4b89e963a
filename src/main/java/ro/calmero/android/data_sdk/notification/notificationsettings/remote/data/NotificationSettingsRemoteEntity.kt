/*
 * Gson model for one remote notification setting; every field has a default, so absent JSON keys
 * leave strings null and enabled false.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote.data

import com.google.gson.annotations.SerializedName

data class NotificationSettingsRemoteEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
)
