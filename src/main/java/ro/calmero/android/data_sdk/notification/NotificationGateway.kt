/*
 * Gives callers one singleton entry point for notification features by forwarding each
 * NotificationGatewayApi call to one of three injected repositories: inbox events, push, and
 * notification settings. Each method hands its argument straight to the matching repository method
 * and returns that result unchanged. The gateway adds no error handling, caching or state of its
 * own, so all inbox, push and settings state lives in the repositories. cleanup is the only method
 * that reaches more than one repository.
 */
package ro.calmero.android.data_sdk.notification

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.notification.inbox.InboxEventRepository
import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsRepository
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.push.PushRepository
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallPushApplicationData
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest

@Singleton
class NotificationGateway @Inject constructor(
    private val inboxEventRepository: InboxEventRepository,
    private val pushRepository: PushRepository,
    private val notificationSettingsRepository: NotificationSettingsRepository,
) : NotificationGatewayApi {

    override suspend fun getInboxEvents(request: InboxRequest): Result<GetInboxEventsData> =
        inboxEventRepository.getInboxEvents(request)

    override suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsData> =
        inboxEventRepository.getUnreadInboxEvents(request)

    /**
     * The return type is inferred from the repository call, so changing that repository's
     * signature also changes this method's signature, which must still match
     * NotificationGatewayApi.
     */
    override suspend fun updateInboxEventsCache(request: InboxRequest) =
        inboxEventRepository.updateInboxEventsCache(request)

    override suspend fun accessInboxEventsTutorialState(request: InboxRequest): Result<Boolean> =
        inboxEventRepository.accessInboxEventsTutorialState(request)

    override suspend fun installPushApplication(request: InstallApplicationRequest): Result<InstallPushApplicationData> =
        pushRepository.installApplication(request)

    override suspend fun updatePushAttributes(request: UpdateAttributesRequest) =
        pushRepository.updateAttributes(request)

    override suspend fun storeAttribute(request: StoreAttributeRequest) =
        pushRepository.storeAttribute(request)

    override suspend fun storeAttributes(request: StoreAttributesRequest) =
        pushRepository.storeAttributes(request)

    override suspend fun getPushAttribute(request: GetAttributeRequest): Result<PushCoreAttributeWithValue> =
        pushRepository.getAttribute(request)

    override suspend fun getPushAttributes(request: GetAttributesRequest): Result<List<PushCoreAttributeWithValue>> =
        pushRepository.getAttributes(request)

    override suspend fun getNotificationSettings(request: NotificationSettingsRequest): Result<List<NotificationSettings>> =
        notificationSettingsRepository.getNotificationSettings(request)

    override suspend fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Result<List<NotificationSettings>> =
        notificationSettingsRepository.updateNotificationSettings(request)

    /**
     * This is a plain, non-suspending call, so any storage of the flag happens synchronously
     * inside the repository.
     */
    override fun updateNotificationDialogShowStatus(show: Boolean) {
        notificationSettingsRepository.updateNotificationDialogShowStatus(show)
    }

    /**
     * Reads the repository's hasBeenShow property on every call rather than keeping a copy, so the
     * result is whatever the repository holds at that moment.
     */
    override fun getNotificationDialogShowStatus() =
        notificationSettingsRepository.hasBeenShow

    /**
     * The increment and the read both happen in the repository, and the gateway does no
     * arithmetic, so the returned count is exactly what the repository reports after its update.
     */
    override suspend fun updateAndGetAddToFavCount(): Int =
        notificationSettingsRepository.updateAndGetAddToFavCount()

    override suspend fun resetFavCount() {
        notificationSettingsRepository.resetFavCount()
    }

    /**
     * Only the inbox and settings repositories are cleaned up, and pushRepository is not touched
     * here. Inbox cleanup runs first, so if it throws, settings cleanup is never reached.
     */
    override suspend fun cleanup() {
        inboxEventRepository.cleanup()
        notificationSettingsRepository.cleanup()
    }
}
