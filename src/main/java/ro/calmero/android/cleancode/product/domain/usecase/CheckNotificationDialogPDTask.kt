/*
 * Decides whether the product details screen should show a notification prompt, and which kind, by
 * reading a JSON config from remote config and then checking conditions in a fixed order. It first
 * checks whether the dialog was already shown, then a favorites-add counter against a threshold,
 * then system notification permission, and last which configured categories are disabled in the
 * user's notification settings. A missing config or any failed check returns Skip. The counter is
 * only read after the shown-status check passes.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import ro.calmero.android.cleancode._common.di.provideRegistrationTokenStore
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.data.model.RemoteConfigNotificationInfoData
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.GetNotificationSettingsRequest
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

class CheckNotificationDialogPDTask @Inject constructor(
    private val notificationGatewayApi: NotificationGatewayApi,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val remoteConfigAdapter: RemoteConfigAdapter,
) {

    suspend operator fun invoke(): NotificationDialogResult {
        // Any exception while reading or parsing, or a null parse result, ends the check with
        // Skip.
        val remoteConfigData = try {
            val data = remoteConfigAdapter.getString(
                "notifications_popup_custom_view"
            )
            Gson().fromJson<RemoteConfigNotificationInfoData>(
                data,
                object : TypeToken<RemoteConfigNotificationInfoData>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: return NotificationDialogResult.Skip

        if (notificationGatewayApi.getNotificationDialogShowStatus()) {
            return NotificationDialogResult.Skip
        }

        val addedFavoritesCount = notificationGatewayApi.updateAndGetAddToFavCount()
        // The threshold falls back to 0 when productDetails is absent. With a threshold of 3, a
        // count of 2 skips and a count of 3 continues.
        if (addedFavoritesCount < (remoteConfigData.productDetails?.favoritesAddCount ?: 0)) {
            return NotificationDialogResult.Skip
        }

        // When notifications are off at system level, the config is returned at once and category
        // settings are not checked.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return NotificationDialogResult.ShowWithSystemUpdate(remoteConfigData)
        }

        val categoryIds = remoteConfigData.productDetails?.categoryIdsToActivate.orEmpty()
        if (categoryIds.isEmpty()) {
            return NotificationDialogResult.Skip
        }

        // A failed settings request counts as an empty list and so ends in Skip. With configured
        // ids [1, 2], id 1 enabled and id 2 disabled, only 2 is kept.
        val disabledCurrentNotifications = notificationGatewayApi.getNotificationSettings(
            GetNotificationSettingsRequest(
                pushToken = provideRegistrationTokenStore().read(),
                referrer = RefererTrackerLinks.PRODUCT_DETAILS.value,
                ttl = TTL.SourceOfTruth
            )
        )
            .getOrDefault(emptyList())
            .filter { it.id in categoryIds && !it.enabled }

        return if (disabledCurrentNotifications.isEmpty()) {
            NotificationDialogResult.Skip
        } else {
            NotificationDialogResult.ShowWithNotificationSettingsUpdate(
                notificationsToActivate = disabledCurrentNotifications,
                remoteConfigInfoData = remoteConfigData

            )
        }
    }
}
