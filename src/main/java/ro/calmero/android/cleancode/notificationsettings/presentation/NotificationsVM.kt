/*
 * Drives a notification settings screen: it checks whether the system allows notifications, loads
 * the settings from the gateway and sends each edit back. The screen reads everything from one
 * StateFlow that switches between disabled, loading and result states, so a Loading value replaces
 * the list until a ResultData follows. dataSet is the working copy: an edit is applied locally
 * first, then sent, and is either replaced by the returned list or rolled back. A successful
 * update is also copied into the Parse core fields.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.notificationsettings.data.source.NotificationsRepository
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.GetNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.holders.ParseCoreFields

/**
 * args comes in through the assisted Factory, while the manager and gateway come from Dagger and
 * repo comes from Koin.
 */
class NotificationsVM @AssistedInject constructor(
    @Assisted private val args: NotificationsArgs,
    private val notificationManager: NotificationManagerCompat,
    private val notificationGateway: NotificationGatewayApi
) : CoroutineViewModel(), KoinComponent {

    /**
     * Starts as an empty result, so an observer sees an empty list before start() is called.
     */
    private val _notificationSettingsUiState =
        MutableStateFlow<NotificationSettingsUIState>(NotificationSettingsUIState.ResultData(emptyList()))
    val notificationSettingsUiState: StateFlow<NotificationSettingsUIState> get() = _notificationSettingsUiState

    /**
     * Local working copy. Edits are made here, and it is overwritten by each successful load or
     * update.
     */
    private var dataSet: MutableList<NotificationSettings> = mutableListOf()

    private val repo: NotificationsRepository by inject()

    /**
     * When the system has notifications switched off, no request is made and the screen only gets
     * PushNotificationDisabled.
     */
    fun start() {
        if (notificationManager.areNotificationsEnabled().normalize()) {
            getNotifications()
        } else {
            _notificationSettingsUiState.value =
                NotificationSettingsUIState.PushNotificationDisabled
        }
    }

    fun updateNotification(item: NotificationSettings) {
        // An item whose id is not in dataSet is ignored, and no request is sent.
        dataSet.indexOfFirst { it.id == item.id }.takeIf { it >= 0 }?.let {
            // The copy is taken before the replacement so that a failed update can restore it.
            val saved = dataSet.toList()
            dataSet[it] = item
            _notificationSettingsUiState.value = NotificationSettingsUIState.ResultData(dataSet)
            updateNotifications(saved)
        }
    }

    private fun getNotifications() {
        showLoading(true)
        viewModelScope.launch {
            // Each load sends the current push token and the screen's referer.
            val request = GetNotificationSettingsRequest(
                repo.getPushToken(),
                args.referer,
                TTL.SourceOfTruth
            )
            val result = notificationGateway.getNotificationSettings(request).handleErrors()
            // If the load fails, no ResultData follows, so the state stays at Loading(false).
            showLoading(false)
            result.onSuccess { items ->
                dataSet = items.toMutableList()
                _notificationSettingsUiState.value = NotificationSettingsUIState.ResultData(items)
            }
        }

    }

    private fun showLoading(isLoading: Boolean) {
        _notificationSettingsUiState.value = NotificationSettingsUIState.Loading(isLoading)
    }

    private fun updateNotifications(saved: List<NotificationSettings>) {
        showLoading(true)
        viewModelScope.launch {
            // dataSet already holds the edited item, so the whole list, and not just the changed
            // entry, is sent.
            val request =
                UpdateNotificationSettingsRequest(repo.getPushToken(), dataSet, args.referer)
            // On failure, dataSet and the list shown go back to the settings before the local
            // edit, and the Parse fields are left unchanged.
            val result = notificationGateway.updateNotificationSettings(request)
            showLoading(false)
            // The returned list, not the local edit, becomes the new working copy.
            result.onSuccess { updated ->
                dataSet = updated.toMutableList()
                _notificationSettingsUiState.value =
                    NotificationSettingsUIState.ResultData(updated.toMutableList())
                updateParse(updated)
            }.onFailure {
                dataSet = saved.toMutableList()
                _notificationSettingsUiState.value = NotificationSettingsUIState.ResultData(saved)
            }
        }
    }

    /**
     * Loading carries a flag instead of being a single object, so the same flow can signal both
     * the start and the end of a request.
     */
    sealed class NotificationSettingsUIState {
        object PushNotificationDisabled : NotificationSettingsUIState()
        data class Loading(val isLoading: Boolean) : NotificationSettingsUIState()
        data class ResultData(val notificationSettingsItems: List<NotificationSettings>) :
            NotificationSettingsUIState()
    }

    // Mirrors the notification preferences into the Parse installation fields
    private fun updateParse(notificationSettings: List<NotificationSettings>) {
        ParseCoreFields.setKeyNotifications(false)
        notificationSettings.forEach {
            // The flag is stored inverted. For example, a setting with id 3 and enabled = true is
            // written as (3, false).
            ParseCoreFields.setKeyNotificationsCustomType(
                it.id.toInt(),
                !it.enabled
            )
        }
        ParseCoreFields.saveInBackground()
    }

    /**
     * Lets a caller create the view model with its NotificationsArgs.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: NotificationsArgs): NotificationsVM
    }
}
