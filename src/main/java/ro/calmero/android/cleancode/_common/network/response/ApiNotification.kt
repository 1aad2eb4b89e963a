/*
 * One server notification: Gson fills key, message and displayType from the JSON "type", while the
 * transient type is skipped and set later by copying.
 */
package ro.calmero.android.cleancode._common.network.response

import com.google.gson.annotations.SerializedName

data class ApiNotification(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("type")
    val displayType: String? = null,
    @Transient
    val type: ApiNotificationType,

    ) {
    companion object {
        const val marketPlaceNotificationKey = "marketplace_notification"
        const val DISPLAY_TYPE_CONTEXTUAL = "contextual"
    }
}
