/*
 * Works out whether notifications count as enabled by combining a remote config flag, the system
 * notification permission and the notification settings fetched from the gateway. invoke returns
 * null when the flag is off or the settings cannot be loaded; otherwise it returns true only if
 * the permission is granted and every setting is on. invokeWithCallback runs invoke in a coroutine
 * on the given scope and passes its result to the callback.
 */
package ro.calmero.android.cleancode.notificationsettings.domain.usecase

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common.di.provideRegistrationTokenStore
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.GetNotificationSettingsRequest

class AreNotificationsEnabledTask @Inject constructor(
    private val notificationGatewayApi: NotificationGatewayApi,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val remoteConfigAdapter: RemoteConfigAdapter,
) {

    suspend operator fun invoke(): Boolean? {

        val isNotificationsStatusInfoEnabled =
            remoteConfigAdapter.getBoolean("is_notifications_status_webview_enabled")

        // Returns before any permission or network call, so turning the flag off also skips the
        // gateway request.
        if (!isNotificationsStatusInfoEnabled) return null

        val notificationPermission = notificationManagerCompat.areNotificationsEnabled()

        // getOrNull turns a failed request into null, and the elvis below then makes the whole
        // result null rather than false.
        val vouchersNumber = notificationGatewayApi.getNotificationSettings(
            GetNotificationSettingsRequest(
                provideRegistrationTokenStore().read(), ttl = TTL.Infinite
            )
        ).getOrNull()
            ?.map { it.enabled }

        // Enabled only when there is at least one setting and all of them are on
        val vouchersEnabled = vouchersNumber?.let {
            vouchersNumber.isNotEmpty() && vouchersNumber.all { it }
        } ?: return null

        // For example, with the permission off and all settings on, the result is false.
        return notificationPermission && vouchersEnabled

    }

    fun invokeWithCallback(scope: CoroutineScope, callback: (Boolean?) -> Boolean) {
        with(scope) {
            launch {
                // The Boolean returned by the callback is ignored.
                callback(invoke())
            }
        }
    }

}
