/*
 * Declares the single entry point that callers use for inbox events, notification settings, push
 * application install and push attributes, plus a dialog flag and a favourites counter.
 * NotificationGatewayModule binds NotificationGateway as its implementation. Most reads are
 * suspend functions returning Result, so a caller gets a failure as a value it must check. The
 * cache update, attribute stores, attribute update, cleanup and counter reset return nothing, so
 * their outcome is not reported.
 */
package ro.calmero.android.data_sdk.notification

import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsData
import ro.calmero.android.data_sdk.notification.inbox.domain.InboxRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallPushApplicationData
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest

interface NotificationGatewayApi {

    suspend fun getUnreadInboxEvents(request: InboxRequest): Result<GetUnreadInboxEventsData>

    suspend fun getInboxEvents(request: InboxRequest): Result<GetInboxEventsData>

    /**
     * Returns nothing, so callers cannot tell whether the refresh succeeded.
     */
    suspend fun updateInboxEventsCache(request: InboxRequest)

    suspend fun accessInboxEventsTutorialState(request: InboxRequest): Result<Boolean>

    /**
     * Not a suspend function, so it can be read without a coroutine;
     * updateNotificationDialogShowStatus sets the value it reports.
     */
    fun getNotificationDialogShowStatus(): Boolean

    fun updateNotificationDialogShowStatus(show: Boolean)

    suspend fun getNotificationSettings(request: NotificationSettingsRequest): Result<List<NotificationSettings>>

    suspend fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Result<List<NotificationSettings>>

    suspend fun installPushApplication(request: InstallApplicationRequest): Result<InstallPushApplicationData>

    suspend fun storeAttribute(request: StoreAttributeRequest)

    suspend fun storeAttributes(request: StoreAttributesRequest)

    suspend fun getPushAttribute(request: GetAttributeRequest): Result<PushCoreAttributeWithValue>

    suspend fun getPushAttributes(request: GetAttributesRequest): Result<List<PushCoreAttributeWithValue>>

    suspend fun updatePushAttributes(request: UpdateAttributesRequest)

    suspend fun cleanup()

    /**
     * One call both changes the count and returns it; resetFavCount is its counterpart.
     */
    suspend fun updateAndGetAddToFavCount(): Int

    suspend fun resetFavCount()
}
