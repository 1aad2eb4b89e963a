/*
 * Inbox-event operations mirroring the gateway's inbox methods plus cleanup, bound to
 * InboxEventRepositoryImpl in InboxEventModule. Reads return Result, while the cache update and
 * cleanup return nothing.
 */
package ro.calmero.android.data_sdk.notification.inbox

import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest

interface InboxEventRepository {

    suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsData>

    suspend fun getInboxEvents(request: InboxRequest): Result<GetInboxEventsData>

    suspend fun updateInboxEventsCache(request: InboxRequest)

    suspend fun accessInboxEventsTutorialState(request: InboxRequest): Result<Boolean>

    suspend fun cleanup()
}
