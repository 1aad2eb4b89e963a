package ro.calmero.android.data_sdk.notification.inbox.local

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.SetUnreadInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.local.data.GetUnreadInboxEventsDataLocalEntity

internal class InboxEventLocalDSImpl(
    private val dataStoreHelper: DataStoreHelper,
    private val cacheGuard: CacheGuard,
) : InboxEventLocalDS {

    override suspend fun updateInboxEventsCache(request: InboxRequest) {
        if (request is SetUnreadInboxEventsRequest) {
            dataStoreHelper.saveData(DATA_STORE_KEY_UNREAD_STATUS, request.show)
            dataStoreHelper.saveData(DATA_STORE_KEY_UNREAD_COUNT, request.unreadCount)
            cacheGuard.refresh()
        }
    }

    override suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsDataLocalEntity> {
        if (!cacheGuard.isValid(request.ttl)) {
            return Result.failure(InvalidCacheException())
        }
        return Result.success(
            GetUnreadInboxEventsDataLocalEntity(
                status = dataStoreHelper.getDataSync(DATA_STORE_KEY_UNREAD_STATUS, false),
                unreadCount = dataStoreHelper.getDataSync(DATA_STORE_KEY_UNREAD_COUNT, 0),
            )
        )
    }

    override suspend fun dismissInboxEventsTutorial(): Result<Boolean> {
        dataStoreHelper.saveData(DATA_STORE_KEY_TUTORIAL_DISMISSED, true)
        return Result.success(true)
    }

    override suspend fun shouldShowEventsTutorial(): Result<Boolean> =
        Result.success(!dataStoreHelper.getDataSync(DATA_STORE_KEY_TUTORIAL_DISMISSED, false))

    override suspend fun cleanup() {
        dataStoreHelper.saveData(DATA_STORE_KEY_UNREAD_STATUS, false)
        dataStoreHelper.saveData(DATA_STORE_KEY_UNREAD_COUNT, 0)
        cacheGuard.invalidate()
    }

    companion object {
        const val DATA_STORE_KEY_UNREAD_STATUS = "InboxEventLocalDSImpl_UNREAD_STATUS"
        const val DATA_STORE_KEY_UNREAD_COUNT = "InboxEventLocalDSImpl_UNREAD_COUNT"
        const val DATA_STORE_KEY_TUTORIAL_DISMISSED = "InboxEventLocalDSImpl_TUTORIAL_DISMISSED"
    }
}
