/*
 * Describes one notification entry read by Gson: id defaults to -1, label and description may be
 * null, and enabled defaults to false.
 */
package ro.calmero.android.cleancode.notificationsettings.data.model

import com.google.gson.annotations.SerializedName

data class NotificationState (
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean = false
)
