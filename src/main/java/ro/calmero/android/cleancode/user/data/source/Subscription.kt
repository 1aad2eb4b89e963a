/*
 * Top-level subscription state mapped by Gson, nesting InfoSubscription for dates and membership
 * and Notification for card text and link. Missing keys leave booleans false and strings null.
 * Every nested type is Serializable, so the whole object graph can go through Java serialization.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subscription(
        @SerializedName("is_active")
        val isActive: Boolean = false,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("can_buy")
        val canBuy: Boolean = false,
        @SerializedName("can_get_trial")
        val canGetTrial: Boolean = false,
        @SerializedName("view")
        val viewUrl: String? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("label_translated")
        val labelTranslated: String? = null,
        @SerializedName("info")
        val info: InfoSubscription? = null,
        @SerializedName("notification")
        val notification: Notification? = null
) : Serializable {
    companion object {

        /**
         * Pins the serialization version, so the JVM does not compute a default one from the class
         * shape.
         */
        private const val serialVersionUID = 6921733000386453316L
    }
}
