/*
 * Carries the top-level enabled and editable flags plus the entries from the JSON key state. The
 * flags default to false and the list to null.
 */
package ro.calmero.android.cleancode.notificationsettings.data.model

import com.google.gson.annotations.SerializedName

data class NotificationsData(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("editable")
    val editable: Boolean = false,
    @SerializedName("state")
    val notificationStates: List<NotificationState>? = null
)
