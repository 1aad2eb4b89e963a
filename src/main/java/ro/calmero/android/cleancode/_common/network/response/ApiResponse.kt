/*
 * Describes the JSON envelope of an API reply, with each property bound to its JSON key through
 * Gson's SerializedName. Every property is nullable with a null default, so a reply that lacks any
 * key still builds and callers must null-check each value. The generic data payload sits beside
 * code, status, tokens and notifications, while the remaining fields describe a message screen
 * with text, button, image, animation and colors.
 */
package ro.calmero.android.cleancode._common.network.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode._common.data.error.NotificationIncentive
import ro.calmero.android.holders.ErrorAnimation
import ro.calmero.android.holders.ErrorColors
import ro.calmero.android.responses.Condition

/**
 * The out variance lets an ApiResponse of a subtype stand in for one of its supertype, and
 * alternatives nests further responses of any payload type.
 */
data class ApiResponse<out T> constructor(
    @SerializedName("data") val data: T? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("tokens") val tokens: String? = null,
    @SerializedName("notifications") val notifications: ApiNotifications? = null,

    @SerializedName("type") val type: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_label") val buttonLabel: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("api_version") val apiVersion: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("animation") val animation: ErrorAnimation? = null,
    @SerializedName("colors") val colors: ErrorColors? = null,
    @SerializedName("alternatives") val alternatives: List<ApiResponse<*>>? = null,
    @SerializedName("conditions") val conditions: List<Condition>? = null,
    @SerializedName("notifications_enable_incentive") val notificationIncentive: NotificationIncentive? = null
) {

    companion object {

        /**
         * Compile-time constants, so they can serve where a constant expression is required, such
         * as when branches over type.
         */
        const val typeServerError = "server_error"
        const val typeUpgrade = "upgrade"
        const val typeBlackout = "blackout"
        const val typeFallback = "fallback"
    }
}
