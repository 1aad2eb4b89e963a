package ro.calmero.android.data_sdk.notification.inbox.remote

import retrofit2.http.GET
import retrofit2.http.Path
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetInboxEventsDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetUnreadInboxEventsDataRemoteEntity

interface InboxEventApiService {

    @GET("/customers/{$CUSTOMER_ID}/events")
    suspend fun getInboxEvents(
        @Path(CUSTOMER_ID) customerId: String
    ): GetInboxEventsDataRemoteEntity

    @GET("/customers/{$CUSTOMER_ID}/events/unread")
    suspend fun getUnreadInboxEvents(
        @Path(CUSTOMER_ID) customerId: String
    ): GetUnreadInboxEventsDataRemoteEntity

    companion object {
        private const val CUSTOMER_ID = "CUSTOMER_ID"
    }
}
