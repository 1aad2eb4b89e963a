/*
 * Loads the details of one push authorisation request, identified by the id in args, as soon as
 * the view model is created, and exposes them to the screen as UI state through uiState. Both the
 * initial load and sendAction follow the same order: they emit Loading, call the repository inside
 * viewModelScope, then emit either a result state or Error. A successful load also stores its
 * details in pushAuthData. The expiry flag in those details combines the server's flag with a
 * check of the expiry timestamp against the device clock.
 */
package ro.calmero.android.cleancode.mfa_approve

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationAction
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.parseStringAsDate

class MFAApproveFlowVM(val args: ActivityMFAApproveFlow.Args) : CoroutineViewModel(),
    KoinComponent {
    private val repository: UserRepository by inject()

    /**
     * Holds null until the load coroutine emits Loading, so collectors must handle a null state.
     */
    private val _uiState: MutableStateFlow<PushAuthorisationUIState?> = MutableStateFlow(null)
    val uiState: StateFlow<PushAuthorisationUIState?> = _uiState.asStateFlow()
    /**
     * Set only after a successful load, so it stays null if the fetch fails.
     */
    var pushAuthData: PushAuthorisationUIState.PushAuthorisationData? = null

    init {
        retrievePushAuthorisationData()
    }

    private fun retrievePushAuthorisationData() {
        viewModelScope.launch {
            _uiState.emit(PushAuthorisationUIState.Loading)
            val pushInfo = repository.getPushAuthorizationInfo(args.pushId).handleErrors()
            // The smart cast to ApiResult.Success is what gives access to data below.
            if (pushInfo.succeeded && pushInfo is ApiResult.Success) {
                val data = pushInfo.data
                val dateExpiryTime =
                    parseStringAsDate(data.data?.expireTimestamp)?.time
                var isExpired = data.data?.isExpired
                var expiryTimeSeconds: Int? = null

                // A missing or unparseable timestamp leaves the server's isExpired unchanged and
                // expiryTimeSeconds null.
                if (dateExpiryTime != null) {
                    val differenceFromNow = dateExpiryTime - System.currentTimeMillis()
                    // For example, an expiry 90,500 ms from now gives 90 seconds, because the
                    // division drops the remainder. An expiry at or before now forces isExpired
                    // true, whatever the server said.
                    if (differenceFromNow > 0) {
                        // remaining time until expiry, in whole seconds
                        expiryTimeSeconds = (differenceFromNow / 1000).toInt()
                    } else {
                        isExpired = true
                    }
                }

                pushAuthData = PushAuthorisationUIState.PushAuthorisationData(
                    isExpired = isExpired,
                    expireTimestamp = data.data?.expireTimestamp,
                    maxWaitingTimeSeconds = expiryTimeSeconds,
                    title = data.data?.labels?.title,
                    expiredTitle = data.data?.labels?.expiredTitle,
                    subtitle = data.data?.labels?.subtitle,
                    expiredSubtitle = data.data?.labels?.expiredSubtitle,
                    descriptionTitle = data.data?.labels?.descriptionTitle,
                    description = data.data?.labels?.description,
                    deviceTitle = data.data?.labels?.deviceTitle,
                    device = data.data?.device,
                    locationTitle = data.data?.labels?.locationTitle,
                    location = data.data?.location,
                    confirmButtonTitle = data.data?.labels?.confirmButtonTitle,
                    denyButtonTitle = data.data?.labels?.denyButtonTitle,
                    closeButtonTitle = data.data?.labels?.closeButtonTitle
                )

                _uiState.emit(pushAuthData)
            } else {
                // A failed load asks the screen to dismiss, while a failed action keeps the Error
                // defaults.
                _uiState.emit(PushAuthorisationUIState.Error(shouldDismiss = true))
            }
        }
    }

    /**
     * Each call launches its own coroutine, so repeated calls send repeated requests.
     */
    fun sendAction(action: PushAuthorisationAction) {
        viewModelScope.launch {
            _uiState.emit(PushAuthorisationUIState.Loading)
            val result = repository.sendPushAuthorizationAction(args.pushId, action).handleErrors()
            if (result.succeeded && result is ApiResult.Success) {
                _uiState.emit(PushAuthorisationUIState.ActionSent)
            } else {
                _uiState.emit(PushAuthorisationUIState.Error())
            }
        }
    }
}
