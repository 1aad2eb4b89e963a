/*
 * Loads trial offer details as soon as the view model is built, and runs the subscription when the
 * user continues. Both steps run through Rx tasks whose observers turn each outcome into one value
 * on a single StateFlow. Details go from the details task into a data state, and a failure becomes
 * Error. A successful subscription waits briefly, refreshes the user, then emits Close whether
 * that refresh works or not. Loading is emitted before each network step, so the screen shows it
 * until the next state arrives.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody
import ro.calmero.android.cleancode.login.domain.usecase.GetGeniusTrialAuthDetailsTask
import ro.calmero.android.cleancode.login.domain.usecase.SubscribeGeniusTrialAuthTask
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

/***
 * ViewModel that manages the subscription flow for a Genius Trial account.
 *
 * Responsibilities:
 * - Loads trial account details (title, logo, platform-specific resources, items)
 * - Handles the subscription action when the user confirms trial activation
 * - Emits UI state updates (loading, error, data, close) through a StateFlow
 * - Refreshes user data after successful subscription
 ***/
class RegisterGeniusTrialVM(
    private val args: ActivityMFA.Args,
    private val errorHandler: ErrorHandler?,
) : DisposableViewModel(), KoinComponent {

    companion object {
        /**
         * Delay in milliseconds between a completed subscription and the user refresh, during
         * which Loading stays on screen.
         */
        const val GET_USER_TASK_DELAY_MS = 1500L
    }

    /**
     * inject resolves lazily, so the task is built when init first touches it, receiving the
     * possibly null errorHandler as a parameter.
     */
    private val getGeniusTrialAuthDetailsTask: GetGeniusTrialAuthDetailsTask by inject { parametersOf(errorHandler) }
    private val subscribeGeniusTrialAuthTask: SubscribeGeniusTrialAuthTask by inject()
    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }

    /**
     * Null until the first emission, so collectors must treat null as nothing to show yet.
     */
    private val _uiState = MutableStateFlow<RegisterGeniusTrialUIState?>(null)
    internal val uiState = _uiState.asStateFlow()

    private val emagAppId = "YOUR_EMAG_APP_ID"
    /**
     * A null or empty externalAppId falls back to the fixed constant, so "" and null behave alike.
     * Both tasks are keyed by this id.
     */
    private val appId = args.externalAppId?.takeIf { it.isNotEmpty() } ?: emagAppId

    init {
        // Touching getUserTaskRX here forces its lazy creation, so all three tasks are registered
        // before any of them runs.
        addDisposables(
            getGeniusTrialAuthDetailsTask,
            subscribeGeniusTrialAuthTask,
            getUserTaskRX
        )
        retrieveRegisterGeniusTrialData()
    }

    private fun retrieveRegisterGeniusTrialData() {
        showLoading()
        getGeniusTrialAuthDetailsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    showData(
                        RegisterGeniusTrialUIState.RegisterGeniusTrialDetailsData(
                            it.title,
                            it.resources?.geniusLogo,
                            it.resources?.platforms?.map { platform -> GeniusPlatform.getPlatformEnum(platform.key) to platform.value }?.toMap(),
                            it.items,
                            it.continueButtonTitle,
                            it.abortButtonTitle,
                            it.toggleButtonTitle,
                            it.isToggleButtonChecked,
                            it.displayToggle
                        )
                    )
                },
                onError = {
                    showError()
                }),
            GetGeniusTrialAuthDetailsTask.Params(appId)
        )
    }

    private fun subscribeToGeniusTrial() {
        showLoading()
        subscribeGeniusTrialAuthTask.execute(
            KtDisposableCompletableObserver(
                onComplete = {
                    viewModelScope.launch {
                        // Wait a moment before refreshing the user after subscribing
                        delay(GET_USER_TASK_DELAY_MS)
                        // viewModelScope cancels the delay when the view model is cleared, so the
                        // refresh is then skipped.
                        getUser()
                    }
                },
                onError = {
                    showError()
                }),
            SubscribeGeniusTrialAuthTask.Params(
                SubscribeGeniusTrialAuthRequestBody(true), appId
            )
        )
    }

    private fun showLoading() {
        // StateFlow ignores a value equal to the current one, so repeated Loading emissions don't
        // notify collectors again.
        viewModelScope.launch { _uiState.emit(RegisterGeniusTrialUIState.Loading) }
    }

    private fun showError() {
        viewModelScope.launch { _uiState.emit(RegisterGeniusTrialUIState.Error) }
    }

    private fun showData(data: RegisterGeniusTrialUIState.RegisterGeniusTrialDetailsData) {
        viewModelScope.launch {
            _uiState.emit(data)
        }
    }

    private fun closeFlow() {
        viewModelScope.launch {
            _uiState.emit(RegisterGeniusTrialUIState.Close)
        }
    }

    private fun getUser() {
        getUserTaskRX.execute(KtDisposableSingleObserver(
            {
                // Success and failure both close the flow, so a failed refresh never blocks
                // leaving the screen.
                closeFlow()
            },
            {
                closeFlow()
            }), GetUserTaskRX.Params(true))
    }

    fun onContinueClicked() {
        // Each call starts a new subscription request and first emits Loading.
        subscribeToGeniusTrial()
    }
}
