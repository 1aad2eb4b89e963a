package ro.calmero.android.data_sdk.notification.inbox.local

import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest
import ro.calmero.android.data_sdk.notification.inbox.local.data.GetUnreadInboxEventsDataLocalEntity

interface InboxEventLocalDS {
    suspend fun updateInboxEventsCache(request: InboxRequest)
    suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsDataLocalEntity>
    suspend fun dismissInboxEventsTutorial(): Result<Boolean>
    suspend fun shouldShowEventsTutorial(): Result<Boolean>
    suspend fun cleanup()
}
