/*
 * Sealed result of a notification dialog decision, so a when over it can cover every case. Skip
 * carries no data, and both show variants carry remote config notification info.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.remoteconfig.data.model.RemoteConfigNotificationInfoData
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings

sealed class NotificationDialogResult {

    object Skip : NotificationDialogResult()

    data class ShowWithNotificationSettingsUpdate(
        val notificationsToActivate: List<NotificationSettings> = emptyList(),
        val remoteConfigInfoData: RemoteConfigNotificationInfoData
    ) : NotificationDialogResult()

    data class ShowWithSystemUpdate(
        val remoteConfigInfoData: RemoteConfigNotificationInfoData
    ) : NotificationDialogResult()
}
