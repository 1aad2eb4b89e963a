/*
 * Wraps the notifications API reply. Its JSON "data" object holds an "items" array, which is
 * parsed into entities, and either level stays null when absent.
 */
package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

/**
 * Api Response for Notifications
 */
data class InAppNotificationsResponse(
    @SerializedName("data") val data: InAppNotificationData? = null
) : BaseResponseEmag() {

    /**
     * Callers must check both data and notifications for null before using the entity list.
     */
    data class InAppNotificationData (
        @SerializedName("items") val notifications: List<InAppNotificationEntity>? = null
    ) : Serializable{
        companion object {
            private const val serialVersionUID = -2515843131149199524L
        }
    }

    companion object {
        private const val serialVersionUID = 5557502081688482754L
    }
}
