/*
 * Holds the server's notifications grouped by JSON key, where generic is a single object rather
 * than a list. getAll merges every group into one list tagged with its group type. Any group may
 * be absent and then contributes nothing.
 */
package ro.calmero.android.cleancode._common.network.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Error
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Generic
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Info
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Screen
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Success
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType.Warning

data class ApiNotifications(
    @SerializedName("success")
    val successNotifications: List<ApiNotification>? = null,

    @SerializedName("error")
    val errorNotifications: List<ApiNotification>? = null,

    @SerializedName("warning")
    val warningNotifications: List<ApiNotification>? = null,

    @SerializedName("info")
    val infoNotifications: List<ApiNotification>? = null,

    @SerializedName("generic")
    val genericNotification: ApiNotification? = null,

    @SerializedName("screen")
    val screenNotifications: List<ApiNotification>? = null,
) {
    // Flattens every group into one list, tagging each notification with the type of its group.
    fun getAll(): List<ApiNotification> {
        // A null group becomes an empty list, and copy builds new instances, so the parsed lists
        // keep their own type values.
        val success = successNotifications.orEmpty().map { it.copy(type = Success) }
        val error = errorNotifications.orEmpty().map { it.copy(type = Error) }
        val warning = warningNotifications.orEmpty().map { it.copy(type = Warning) }
        val info = infoNotifications.orEmpty().map { it.copy(type = Info) }
        // The generic group is one object, so it adds zero or one entry.
        val generic = listOfNotNull(genericNotification?.copy(type = Generic))
        val screen = screenNotifications.orEmpty().map { it.copy(type = Screen) }
        // The result follows this group sequence, not the JSON order: two success items, no errors
        // and one generic give [success, success, generic].
        return success + error + warning + info + generic + screen
    }
}
