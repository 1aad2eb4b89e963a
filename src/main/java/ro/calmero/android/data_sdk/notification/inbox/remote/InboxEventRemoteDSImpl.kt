package ro.calmero.android.data_sdk.notification.inbox.remote

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetInboxEventsDataRemoteEntity
import ro.calmero.android.data_sdk.notification.inbox.remote.data.GetUnreadInboxEventsDataRemoteEntity

@Singleton
internal class InboxEventRemoteDSImpl @Inject constructor(
    private val inboxEventApiService: InboxEventApiService
) : InboxEventRemoteDS {

    override suspend fun getInboxEvents(
        request: GetInboxEventsRequest
    ): Result<GetInboxEventsDataRemoteEntity> = GenericResultApiHelper.makeApiCall {
        inboxEventApiService.getInboxEvents(request.customerId)
    }

    override suspend fun getUnreadInboxEvents(
        request: GetUnreadInboxEventsRequest
    ): Result<GetUnreadInboxEventsDataRemoteEntity> = GenericResultApiHelper.makeApiCall {
        inboxEventApiService.getUnreadInboxEvents(request.customerId)
    }
}
