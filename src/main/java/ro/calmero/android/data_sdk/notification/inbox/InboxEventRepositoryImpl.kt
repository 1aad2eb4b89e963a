package ro.calmero.android.data_sdk.notification.inbox

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.SetUnreadInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.ShouldShowInboxEventsTutorial
import ro.calmero.android.data_sdk.notification.inbox.domain.toDomain
import ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDS
import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventRemoteDS

@Singleton
class InboxEventRepositoryImpl @Inject constructor(
    private val localDS: InboxEventLocalDS,
    private val remoteDS: InboxEventRemoteDS,
) : InboxEventRepository {

    override suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsData> {
        // A valid cached count is answered locally; otherwise the server is asked and the answer
        // is cached.
        val local = localDS.getUnreadInboxEvents(request)
        if (local.isSuccess) {
            return Result.success(local.getOrThrow().toDomain())
        }
        if (request !is GetUnreadInboxEventsRequest) {
            return Result.failure(local.exceptionOrNull()!!)
        }
        return remoteDS.getUnreadInboxEvents(request).map { it.toDomain() }.onSuccess {
            localDS.updateInboxEventsCache(SetUnreadInboxEventsRequest(it.status, it.unreadCount))
        }
    }

    override suspend fun getInboxEvents(request: InboxRequest): Result<GetInboxEventsData> {
        if (request !is GetInboxEventsRequest) {
            return Result.failure(IllegalArgumentException("Unsupported request $request"))
        }
        return remoteDS.getInboxEvents(request).map { it.toDomain() }
    }

    override suspend fun updateInboxEventsCache(request: InboxRequest) {
        localDS.updateInboxEventsCache(request)
    }

    override suspend fun accessInboxEventsTutorialState(request: InboxRequest): Result<Boolean> =
        when (request) {
            is ShouldShowInboxEventsTutorial -> localDS.shouldShowEventsTutorial()
            else -> localDS.dismissInboxEventsTutorial()
        }

    override suspend fun cleanup() {
        localDS.cleanup()
    }
}
