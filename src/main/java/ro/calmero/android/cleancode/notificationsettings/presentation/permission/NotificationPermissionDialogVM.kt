/*
 * Backs the notification permission dialog with state built from NotificationPermissionsArgs. A
 * StateFlow starts in Init with the title, images, button colour and settings from the args. It
 * switches to Dismiss once the activation request finishes. onDialogShow logs a view event, marks
 * the dialog as shown and resets the favourites count. activateNotifications turns on every
 * setting in the args and sends them with the stored registration token. On success it copies the
 * result into ParseCoreFields before emitting Dismiss.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.di.provideRegistrationTokenStore
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDisplayRemoteUIModel
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.push.data.source.local.RegistrationTokenStore
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.PushNotificationTrackingEvent

class NotificationPermissionDialogVM @AssistedInject constructor(
    @Assisted private val args: NotificationPermissionsArgs,
    private val notificationGateway: NotificationGatewayApi
) : CoroutineViewModel() {

    /**
     * Init carries what the dialog displays. Dismiss tells the UI to close; its message is empty
     * on success and holds the error text on failure.
     */
    sealed class NotificationsSettingsUiState {
        data class Init(
            val title: String? = null,
            val subtitle: String? = null,
            val imageBig: String? = null,
            val buttonBackground: Int = R.color.primary,
            val notificationsIdsToActivate: List<NotificationSettings> = emptyList(),
            val notificationToDisplay: List<NotificationDisplayRemoteUIModel> = emptyList()
        ) : NotificationsSettingsUiState()

        data class Dismiss(
            val message: String
        ) : NotificationsSettingsUiState()

    }

    private val _notificationsSettingsUiState = MutableStateFlow<NotificationsSettingsUiState>(
        NotificationsSettingsUiState.Init(
            title = args.title,
            subtitle = args.subTitle,
            imageBig = args.imageBig,
            buttonBackground = if (args.darkButton) R.color.black else R.color.primary,
            notificationsIdsToActivate = args.notificationsIdsToActivate,
            notificationToDisplay = args.notificationToDisplay
        )
    )
    val notificationsSettingsUiState: StateFlow<NotificationsSettingsUiState> = _notificationsSettingsUiState

    /**
     * Taken from a provider function, not from the constructor, so the factory does not supply it.
     */
    private val registrationTokenStore: RegistrationTokenStore = provideRegistrationTokenStore()

    fun onDialogShow() {
        TrackingManager.trackLoggerEvent(
            PushNotificationTrackingEvent.PushNotificationPopupViewEvent(
                RefererTrackerLinks.PRODUCT_DETAILS.value
            )
        )
        // The shown flag is set right away. The favourites reset runs in viewModelScope, so it is
        // cancelled if the ViewModel is cleared first.
        notificationGateway.updateNotificationDialogShowStatus(true)
        viewModelScope.launch {
            notificationGateway.resetFavCount()
        }
    }

    fun activateNotifications() {
        viewModelScope.launch {
            val updatedData: List<NotificationSettings> =
                args.notificationsIdsToActivate.map { it.copy(enabled = true) }
            val param = UpdateNotificationSettingsRequest(
                registrationTokenStore.read(),
                updatedData,
                RefererTrackerLinks.PRODUCT_DETAILS.value
            )
            val result = notificationGateway.updateNotificationSettings(param)
            // Only a successful update changes the local Parse fields. A failure leaves them as
            // they were.
            if (result.isSuccess) {
                updateParse(updatedData)
                _notificationsSettingsUiState.value =
                    NotificationsSettingsUiState.Dismiss(message = "")
            } else result.exceptionOrNull()?.let {
                _notificationsSettingsUiState.value = NotificationsSettingsUiState.Dismiss(
                    message = it.message ?: ""
                )
            }
        }
    }

    private fun updateParse(updatedData: List<NotificationSettings>) {
        // Each custom type receives the negation of enabled. Since every entry here is enabled,
        // each id, converted with toInt(), is stored as false.
        ParseCoreFields.setKeyNotifications(false)
        updatedData.forEach {
            ParseCoreFields.setKeyNotificationsCustomType(it.id.toInt(), !it.enabled)
        }
        // Saved once, after all the fields are set, rather than once per setting.
        ParseCoreFields.saveInBackground()
    }

    /**
     * Lets the caller supply NotificationPermissionsArgs at runtime while Dagger provides the
     * gateway.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            args: NotificationPermissionsArgs
        ): NotificationPermissionDialogVM
    }

}
