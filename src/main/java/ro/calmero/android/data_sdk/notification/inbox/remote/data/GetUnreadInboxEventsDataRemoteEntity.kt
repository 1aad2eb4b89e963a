/*
 * Gson target for the unread-events reply; an absent "status" key parses as false, not null.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

data class GetUnreadInboxEventsDataRemoteEntity(
    @SerializedName(value = "status")
    val status: Boolean? = false,

    @SerializedName(value = "eventsCount")
    val unreadCount: Int? = null
)
