/*
 * Holds a notification's message fields as optional strings read by Gson, each left null when its
 * JSON key is absent.
 */
package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Notification data. Used to display the notification message
 */
data class Content(
    @SerializedName("html") val html: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("expiration") val expiration: String? = null,
    @SerializedName("saved_text") val savedText: String? = null
) : Serializable {
    companion object {
        /**
         * Keep this value unchanged while fields stay compatible; changing it breaks reading of
         * earlier serialized copies.
         */
        private const val serialVersionUID = -7550152357237823586L
    }
}
