/*
 * Drives the screen that waits for the user to approve a push notification during multi-factor
 * login. On creation, two countdown timers start, both sized from the cooldown in the screen
 * arguments. One polls the repository every five seconds for the push's validation state. The
 * other publishes the seconds left once per second. A confirmed push leads to an email or social
 * login, chosen by the arguments' login type, followed by a forced user fetch; each outcome is
 * published as a PushAwaitAuthorisationUIState on uiState. regeneratePush writes a new cooldown
 * and code id back into the shared arguments but does not restart the timers itself;
 * startCoolDownTimer is public and reads those updated values.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import android.os.CountDownTimer

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import ro.calmero.android.cleancode._common.di.provideGenerateMFACodeTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLoginSocialTask
import ro.calmero.android.cleancode._common.di.provideLoginWithEmailTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.login.util.getFormattedCooldown
import ro.calmero.android.cleancode.user.domain.usecase.GenerateMFACodeTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LoginSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTaskRX
import ro.calmero.android.cleancode.user_v2.data.model.AwaitValidationState
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class MFAPushValidationVM(
    private val args: ActivityMFA.Args,
    errorHandler: ErrorHandler
) : DisposableViewModel(), KoinComponent {
    /**
     * Resolved through Koin on first access, not at construction.
     */
    private val repository: UserRepository by inject()
    /**
     * Polling timer, kept so that cancelTimers and the DENIED branch can stop it; it stays null
     * when the cooldown is not positive.
     */
    private var awaitRequestCountDownTimer: CountDownTimer? = null
    /**
     * Per-second countdown timer, kept only so that cancelTimers can stop it.
     */
    private var tryAgainCountDownTimer: CountDownTimer? = null

    /**
     * The two halves of the error handler's deprecated pair; both are passed to each task provider
     * that takes them.
     */
    private val responseChecks = errorHandler.deprecated.first
    private val failureChecks = errorHandler.deprecated.second

    /**
     * Tasks are built lazily, so a task is only created when its flow is first reached.
     */
    private val generateMFACodeTask: GenerateMFACodeTask by lazy {
        provideGenerateMFACodeTask(responseChecks, failureChecks)
    }

    private val loginWithEmailTask: LoginWithEmailTaskRX by lazy {
        provideLoginWithEmailTaskRX(responseChecks, failureChecks)
    }

    private val loginSocialTask: LoginSocialTask by lazy {
        provideLoginSocialTask(responseChecks, failureChecks)
    }

    private val getUserTask: GetUserTaskRX by lazy {
        provideGetUserTaskRX()
    }

    /**
     * Holds null until the first state is emitted, so the view must treat null as "no state yet".
     */
    private val _uiState = MutableStateFlow<PushAwaitAuthorisationUIState?>(null)
    val uiState = _uiState.asStateFlow()

    /**
     * Seconds left in the cooldown; null means no countdown is showing.
     */
    private val _countDownRemainingTime = MutableStateFlow<Long?>(null)
    val countDownRemainingTime = _countDownRemainingTime.asStateFlow()

    init {
        startCoolDownTimer()
    }

    fun startCoolDownTimer() {
        // The cooldown arrives in seconds and is converted to milliseconds, e.g. 60 becomes 60000.
        // With 60000 ms and a 5000 ms interval, there are about twelve polls. A missing cooldown
        // yields 0, so no timer starts and no polling happens.
        val coolDownValue = (args.data?.cooldown ?: 0L) * 1000

        if (coolDownValue > 0) {
            awaitRequestCountDownTimer = object : CountDownTimer(coolDownValue, FIVE_SECONDS) {
                override fun onTick(millisUntilFinished: Long) {
                    "CountDownTimer - onTick".log()
                    // Polling is skipped while the Denied state is showing.
                    if (uiState.value != PushAwaitAuthorisationUIState.Denied) requestAwaitValidationResponse()
                }

                // Runs only if the timer was not cancelled, meaning the cooldown ran out without a
                // CONFIRMED or EXPIRED answer.
                override fun onFinish() {
                    "CountDownTimer - onFinish".log()
                    viewModelScope.launch {
                        _uiState.emit(PushAwaitAuthorisationUIState.Expired)
                        _countDownRemainingTime.emit(null)
                    }
                }
            }.start()

            // The one-second timer only updates the visible countdown and never polls.
            tryAgainCountDownTimer = object : CountDownTimer(coolDownValue, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModelScope.launch {
                        // Integer division truncates, so 59400 ms remaining is shown as 59.
                        val remainingTimeInSeconds = millisUntilFinished / 1000
                        _countDownRemainingTime.emit(remainingTimeInSeconds)
                    }
                }

                // Emitting null hides the countdown once it ends.
                override fun onFinish() {
                    viewModelScope.launch {
                        _countDownRemainingTime.emit(null)
                    }
                }
            }.start()
        }
    }

    /**
     * Without a verification code id there is nothing to poll, so the tick is ignored.
     */
    private fun requestAwaitValidationResponse() {
        val awaitRequestCodeId =
            args.data?.pushMethod?.verificationCodeId ?: return

        viewModelScope.launch {
            val requestResponse =
                repository.getPushAwaitValidation(awaitRequestCodeId).handleErrors()
            // Only a successful ApiResult.Success is inspected; any other result emits nothing,
            // and the next tick polls again.
            if (requestResponse.succeeded && requestResponse is ApiResult.Success) {
                when (requestResponse.data.data?.getStateEnum()) {
                    // Still waiting; the next five-second tick asks again.
                    AwaitValidationState.PENDING -> {}

                    AwaitValidationState.CONFIRMED -> {
                        // Both timers are stopped before logging in, so a later tick or onFinish
                        // cannot emit Expired or poll over the login flow.
                        cancelTimers()
                        onPushConfirmed(requestResponse.data.data?.hash)
                    }

                    AwaitValidationState.EXPIRED -> {
                        cancelTimers()
                        _uiState.emit(PushAwaitAuthorisationUIState.Expired)
                    }

                    AwaitValidationState.DENIED -> {
                        // Only polling stops here; the one-second countdown keeps running, so the
                        // remaining time stays visible after a denial.
                        awaitRequestCountDownTimer?.cancel()
                        _uiState.emit(PushAwaitAuthorisationUIState.Denied)
                    }

                    else -> {
                        // A missing or unrecognised state is shown as an error.
                        _uiState.emit(PushAwaitAuthorisationUIState.Error)
                    }
                }
            }
        }
    }

    /**
     * Requests a fresh push code for the customer; -1 is sent when the arguments carry no customer
     * id.
     */
    fun regeneratePush() {
        showLoading()
        generateMFACodeTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { dataSourceResponse ->
                    if (dataSourceResponse.data.isRequestSuccessful()) {
                        val cooldown = dataSourceResponse.data.data?.mfaData?.let {
                            getFormattedCooldown(
                                it
                            )
                        }
                        val pushCodeId = dataSourceResponse.data.data?.mfaData?.pushCodeId

                        // Both values are required before the arguments are changed and Refresh is
                        // emitted.
                        if (cooldown != null && pushCodeId != null) {
                            // Mutating the shared args means a later startCoolDownTimer and the
                            // login calls use the new cooldown and code id.
                            args.data?.cooldown = cooldown
                            args.data?.pushMethod?.verificationCodeId = pushCodeId

                            refreshUIState(cooldown, pushCodeId)
                        }
                    } else showError()
                },
                onError = {
                    showError()
                }),
            GenerateMFACodeTask.Params(
                type = MFAType.Push,
                customerId = args.data?.customerId ?: -1
            )
        )
    }


    /**
     * Any login type other than Regular or SocialLogin does nothing after confirmation.
     */
    private fun onPushConfirmed(pushHash: String?) {
        when (args.loginType) {
            LoginType.Regular -> {
                loginWithEmail(pushHash)
            }

            LoginType.SocialLogin -> {
                loginSocial(pushHash)
            }

            else -> {}
        }
    }

    private fun loginWithEmail(pushHash: String?) {
        // A missing email or password is sent as an empty string.
        val email = args.email ?: ""
        // Read at call time, so it reflects any code id replaced by regeneratePush.
        val verificationCodeId = args.data?.pushMethod?.verificationCodeId

        val params = LoginWithEmailTaskRX.Params(
            email = email,
            password = args.password ?: "",
            pushCodeId = verificationCodeId,
            hash = pushHash
        )

        showLoading()

        loginWithEmailTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    // A 412 response closes the MFA flow
                    if (it.data.code == 412) {
                        viewModelScope.launch {
                            _uiState.emit(PushAwaitAuthorisationUIState.CloseFlow)
                        }
                    } else if (it.data.isRequestSuccessful()) {
                        // Login alone does not finish the flow; the user is fetched next, and that
                        // fetch emits Success.
                        getUser()
                    } else showError()
                },
                onError = {
                    showError()
                }),
            params
        )
    }

    /**
     * forceUpdate is set to true. If the response carries no user, nothing is emitted and uiState
     * stays Loading.
     */
    private fun getUser() {
        showLoading()
        getUserTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    it.data?.let { user ->
                        viewModelScope.launch {
                            _uiState.emit(
                                PushAwaitAuthorisationUIState.Success(user)
                            )
                        }
                    }
                },
                onError = {
                    showError()
                }),
            GetUserTaskRX.Params(forceUpdate = true)
        )
    }

    private fun loginSocial(pushHash: String?) {
        // Absent social arguments become empty strings, while ref is passed through as it is.
        val socialLoginProvider = args.socialArgs?.socialProvider ?: ""
        val authenticationToken = args.socialArgs?.authToken ?: ""
        val email = args.socialArgs?.email ?: ""
        val verificationCodeId = args.data?.pushMethod?.verificationCodeId

        val params = LoginSocialTask.Params(
            provider = socialLoginProvider,
            authToken = authenticationToken,
            email = email,
            password = args.password ?: "",
            pushCodeId = verificationCodeId,
            hash = pushHash,
            ref = args.socialArgs?.ref
        )

        showLoading()

        loginSocialTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    // A 412 response closes the MFA flow
                    if (it.data.code == 412) {
                        viewModelScope.launch {
                            _uiState.emit(PushAwaitAuthorisationUIState.CloseFlow)
                        }
                    } else if (it.data.isRequestSuccessful()) {
                        // Same outcome handling as the email login: 412 closes the flow, and
                        // success fetches the user.
                        getUser()
                    } else showError()
                },
                onError = {
                    showError()
                }),
            params
        )
    }

    /**
     * Emission runs in viewModelScope, so it is dropped once the ViewModel is cleared.
     */
    private fun showError() {
        viewModelScope.launch {
            _uiState.emit(PushAwaitAuthorisationUIState.Error)
        }
    }

    private fun showLoading() {
        viewModelScope.launch {
            _uiState.emit(PushAwaitAuthorisationUIState.Loading)
        }
    }

    /**
     * Carries the new cooldown and code id to the view alongside the updated arguments.
     */
    private fun refreshUIState(cooldownValue: Long, pushCodeId: Int) {
        viewModelScope.launch {
            _uiState.emit(
                PushAwaitAuthorisationUIState.Refresh(
                    cooldownValue,
                    pushCodeId
                )
            )
        }
    }

    /**
     * Timers are not tied to viewModelScope, so they must be cancelled here to stop callbacks
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimers()
    }

    /**
     * Public so the view can also stop both timers; cancelling a timer that is already finished or
     * null is harmless.
     */
    fun cancelTimers() {
        awaitRequestCountDownTimer?.cancel()
        tryAgainCountDownTimer?.cancel()
    }

    companion object {
        /**
         * Polling interval in milliseconds for the validation-state requests.
         */
        const val FIVE_SECONDS = 5000L
    }
}
