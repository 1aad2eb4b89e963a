package ro.calmero.android.data_sdk.notification.inbox.remote

import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetInboxEventsDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetUnreadInboxEventsDataRemoteEntity

interface InboxEventRemoteDS {

    suspend fun getInboxEvents(request: GetInboxEventsRequest): Result<GetInboxEventsDataRemoteEntity>

    suspend fun getUnreadInboxEvents(request: GetUnreadInboxEventsRequest): Result<GetUnreadInboxEventsDataRemoteEntity>
}
