/*
 * Gson target for the inbox events reply; if "events" is absent, the list stays null.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

data class GetInboxEventsDataRemoteEntity(
    @SerializedName(value = "events")
    val inboxEventDataRemoteEntities: List<InboxEventDataRemoteEntity>? = null
)
