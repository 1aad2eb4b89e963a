/*
 * Presenter for the MFA code screen: it sends a typed or SMS-extracted code to the login,
 * registration or phone-validation task that matches safeArgs.loginType, and it requests new codes
 * with a countdown before the next resend. safeArgs.data is shared state. The regenerate and reset
 * callbacks write its cooldown and active method, and then start() reads them to show the method,
 * run the timer and begin SMS retrieval. Every view call is guarded by isActive. Each task and
 * timer is registered as a disposable and released in onDestroy. Successful logins and
 * registrations finish in getUser, which hands the refreshed user to the view.
 */
package ro.calmero.android.cleancode.login.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.domain.model.MFAMethod
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.login.domain.usecase.SetMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.SetVerifiedPhoneNumberTask
import ro.calmero.android.cleancode.login.domain.usecase.ValidateMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.ValidatePhoneNumberTask
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginMFACodeConfirmation
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.login.util.extractCodeFromSMS
import ro.calmero.android.cleancode.login.util.getFormattedCooldown
import ro.calmero.android.cleancode.user.domain.usecase.GenerateMFACodeTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LoginSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.RegisterSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithEmailTaskRX

/**
 * Constructor-supplied tasks are used directly, while the phone-related tasks are pulled from Koin
 * below. errorHandler is not stored and is only passed on as an injection parameter.
 */
class PresenterMFACodeConfirmation(
    private val view: ContractLoginMFACodeConfirmation.View,
    private val safeArgs: ActivityMFA.Args,
    errorHandler: ErrorHandler,
    private val generateMFACodeTask: GenerateMFACodeTask,
    private val loginWithEmailTaskRX: LoginWithEmailTaskRX,
    private val loginSocialTask: LoginSocialTask,
    private val registerSocialTask: RegisterSocialTask,
    private val registerWithEmailTask: RegisterWithEmailTaskRX,
    private val getUserTaskRX: GetUserTaskRX
): DisposablePresenter(),
    ContractLoginMFACodeConfirmation.Presenter,
    KoinComponent {

    /**
     * Written only by updateLabels. It holds either the active method's translated labels or
     * safeArgs.labels, so it can stay null when neither exists.
     */
    private var mfaLabels: MFALabels? = null

    /**
     * Koin's inject is lazy, but init lists this task in addDisposables, so it is resolved during
     * construction with errorHandler as its parameter.
     */
    private val validateMFAPhoneTask: ValidateMFAPhoneTask by inject {
        parametersOf(errorHandler)
    }

    /**
     * Unlike the other injected tasks, this one also receives the user repository from Injection
     * ahead of errorHandler, matching the parameter order its definition expects.
     */
    private val validatePhoneTask: ValidatePhoneNumberTask by inject {
        parametersOf(
            Injection.provideUserRepository(),
            errorHandler
        )
    }

    private val setMFAPhoneTask: SetMFAPhoneTask by inject {
        parametersOf(errorHandler)
    }

    private val setVerifiedPhoneNumberTask: SetVerifiedPhoneNumberTask by inject {
        parametersOf(errorHandler)
    }

    /**
     * Disposables are registered first, so any request started below is already tracked. Labels
     * are computed before the view receives the presenter and can query getLabels.
     */
    init {
        addDisposables(
            generateMFACodeTask,
            loginWithEmailTaskRX,
            loginSocialTask,
            registerSocialTask,
            getUserTaskRX,
            validateMFAPhoneTask,
            setMFAPhoneTask,
            validatePhoneTask,
            registerWithEmailTask,
            setVerifiedPhoneNumberTask
        )

        // When a push method is active, the screen switches to SMS. The cooldown is zeroed, SMS is
        // made the active method, and a code is requested before the view gets the presenter.
        if (safeArgs.data?.pushMethod != null && safeArgs.data?.pushMethod?.isActive == true) {
            safeArgs.data?.cooldown = 0
            safeArgs.data?.activateMethod(MFAType.SMS)
            regenerateCode()
        }
        updateLabels()
        view.setPresenter(this)
    }

    /**
     * Labels follow the active method, so this must run again after activateMethod changes it.
     * With no data or no translations it falls back to safeArgs.labels.
     */
    private fun updateLabels() {
        val localizedLabels = safeArgs.data?.getActiveMethod()?.translations
        mfaLabels = if (localizedLabels != null) MFALabels.fromMFAMethodLabels(localizedLabels) else safeArgs.labels
    }

    /**
     * Each login type maps to exactly one request. Only Regular, SocialLogin and SocialRegister
     * send the code together with credentials; OptIn and PhoneValidation send only the code.
     */
    override fun confirmCode(code: String) {
        when (safeArgs.loginType) {
            LoginType.Regular -> loginWithEmail(code)
            LoginType.SocialLogin -> loginSocial(code)
            LoginType.SocialRegister -> registerSocial(code)
            LoginType.OptIn -> validateCode(code)
            LoginType.PhoneValidation -> validatePhoneNumberCode(code)
        }
    }

    /**
     * The alternate method is used only when one was requested and one exists. For example,
     * alternateMethod = true with no alternate resends on the active method.
     */
    override fun regenerateCode(alternateMethod: Boolean) {

        val newMethod: MFAMethod? = if (alternateMethod && safeArgs.data?.getAlternateMethod() != null) {
            safeArgs.data?.getAlternateMethod()
        } else {
            safeArgs.data?.getActiveMethod()
        }

        // Phone-registration and other non-login flows ignore the chosen method and resend through
        // their phone-number task instead. Only login flows reach code generation.
        if (safeArgs.mfaFlow == MFAFlow.RegisterPhoneValidation) {
            resetVerifiedPhoneNumber()
            return
        } else if (safeArgs.mfaFlow.isLoginType().not()) {
            resetMFAPhone()
            return
        }

        // With no method to send through, nothing happens and no loading indicator is shown.
        val type = newMethod?.type ?: return

        with(view) {
            if (isActive) {
                showLoadingView(true)
            }
        }

        // A missing customerId is sent as -1.
        generateMFACodeTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    with(view) {
                        if (isActive) {
                            showLoadingView(false)

                            // A response that is not successful only hides loading. activateMethod
                            // runs before updateLabels so the labels come from the newly active
                            // method. start() then redisplays the method and restarts the
                            // countdown with the server's cooldown.
                            if (it.data.isRequestSuccessful()) {
                                it.data.data?.mfaData?.let { smsData ->
                                    val cooldown = getFormattedCooldown(smsData)
                                    safeArgs.data?.cooldown = cooldown
                                }
                                safeArgs.data?.activateMethod(type)
                                updateLabels()
                                start()
                            }
                        }
                    }
                },
                onError = {
                    with(view) {
                        if (isActive) {
                            showLoadingView(false)
                        }
                    }
                }
            ),
            GenerateMFACodeTask.Params(type, safeArgs.data?.customerId ?: -1)
        )
    }

    /**
     * The code is shown in the view only while it is active, but confirmCode runs whenever a code
     * was extracted. A null or unmatched SMS does nothing.
     */
    override fun autoCompleteCodeFromSms(sms: String?) {
        val code = extractCodeFromSMS(sms)

        if (code != null) {
            with(view) {
                if (isActive) {
                    autoCompleteCode(code)
                }
            }

            confirmCode(code)
        }
    }

    override fun getLabels(): MFALabels? {
        return mfaLabels
    }

    override fun onDestroy() {
        dispose()
    }

    /**
     * Safe to call again after a cooldown or method change, because it only reads safeArgs.data.
     * SMS retrieval starts only when SMS is the active method.
     */
    override fun start() {
        safeArgs.data?.getActiveMethod()?.let { activeMethod ->
            with(view) {
                if (isActive) {
                    displayMethod(activeMethod)
                }
            }
        }

        safeArgs.data?.let {
            startCooldownTimer(it.cooldown)
        }

        val type = safeArgs.data?.getActiveMethod()?.type
        if (type == MFAType.SMS) {
            with(view) {
                if (isActive) {
                    startSMSRetriever()
                }
            }
        }
    }

    private fun toggleLoading(show: Boolean) {
        with(view) {
            if (isActive) {
                showLoadingView(show)
            }
        }
    }

    /**
     * Example: a cooldown of 30 gives totalTime 31. The range emits 0..30, so the view shows 30
     * down to 0, and completion then enables regeneration. A cooldown of zero or less starts no
     * timer and never enables regeneration from here.
     */
    private fun startCooldownTimer(cooldown: Long) {
        if (cooldown > 0) {
            val totalTime = cooldown + 1 // intervalRange emits values starting at 0, so one extra tick is needed to reach the limit.
            val timerDisposable = KtDisposableObserver<Long>(
                onNext = {
                    with(view) {
                        if (isActive) {
                            val value = cooldown - it
                            updateTimer(value)
                        }
                    }
                },
                onComplete = {
                    val mfa = safeArgs.data ?: return@KtDisposableObserver

                    with(view) {
                        if (isActive) {
                            mfa.getActiveMethod()?.let { active ->
                                enableCodeRegeneration(active, mfa.getAlternateMethod())
                            }
                        }
                    }
                }
            )

            // The timer is added before subscribing so onDestroy can stop a countdown that is
            // still running.
            addDisposable(timerDisposable)

            // Arguments are start 0, count totalTime, initial delay 0 and period 1 second. The
            // first tick arrives at once, and ticks are delivered on the Android main thread,
            // where the view updates run.
            Observable.intervalRange(
                0,
                totalTime,
                0,
                1,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            ).subscribe(timerDisposable)
        }
    }

    /**
     * Missing email or password is sent as an empty string.
     */
    private fun loginWithEmail(mfaCode: String) {

        val params = LoginWithEmailTaskRX.Params(
            email = safeArgs.email ?: "",
            password = safeArgs.password ?: "",
            mfaCode = mfaCode
        )

        toggleLoading(true)

        // A 412 code closes the MFA flow, and a successful response loads the user. Any other
        // response only hides loading.
        loginWithEmailTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    toggleLoading(false)

                    if (it.data.code == 412) {
                        with(view) {
                            if (isActive) {
                                closeMFAFlow()
                            }
                        }
                    } else if (it.data.isRequestSuccessful()) {
                        getUser()
                    }
                },
                onError = {
                    toggleLoading(false)
                }

            ), params

        )

    }

    /**
     * Every missing social field except ref is sent as an empty string; ref is passed as it is,
     * possibly null.
     */
    private fun loginSocial(mfaCode: String) {
        val params = LoginSocialTask.Params(
            provider = safeArgs.socialArgs?.socialProvider ?: "",
            authToken = safeArgs.socialArgs?.authToken ?: "",
            email = safeArgs.socialArgs?.email ?: "",
            password = safeArgs.password ?: "",
            mfaCode = mfaCode,
            ref = safeArgs.socialArgs?.ref
        )

        toggleLoading(true)

        loginSocialTask.execute(

            KtDisposableSingleObserver(
                onSuccess = {
                    toggleLoading(false)

                    if (it.data.code == 412) {
                        with(view) {
                            if (isActive) {
                                closeMFAFlow()
                            }
                        }
                    } else if (it.data.isRequestSuccessful()) {
                        getUser()
                    }
                },
                onError = {
                    toggleLoading(false)
                }
            ), params

        )
    }

    /**
     * Built the same way as loginSocial, but registration can also report whether to offer the
     * Genius trial, and that flag is forwarded to getUser.
     */
    private fun registerSocial(mfaCode: String) {
        val params = RegisterSocialTask.Params(
            provider = safeArgs.socialArgs?.socialProvider ?: "",
            authToken = safeArgs.socialArgs?.authToken ?: "",
            email = safeArgs.socialArgs?.email ?: "",
            password = safeArgs.password ?: "",
            mfaCode = mfaCode,
            ref = safeArgs.socialArgs?.ref,
        )

        toggleLoading(true)

        registerSocialTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    toggleLoading(false)

                    if (it.data.code == 412) {
                        with(view) {
                            if (isActive) {
                                closeMFAFlow()
                            }
                        }
                    } else if (it.data.isRequestSuccessful()) {
                        // A missing opt-in extra data block defaults the trial prompt to false.
                        getUser(shouldAskForGeniusTrial = it.data.data?.mfaOptinExtraData?.shouldAskForGeniusTrial ?: false)
                    }
                },
                onError = {
                    toggleLoading(false)
                }
            ), params

        )
    }

    /**
     * Used for the OptIn flow. The success screen opens with the server's labels only when success
     * normalizes to true, and loading is hidden in every outcome.
     */
    private fun validateCode(mfaCode: String) {
        toggleLoading(true)

        validateMFAPhoneTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data?.success.normalize()) {
                        with(view) {
                            if (isActive) {
                                openSuccessScreen(it.data?.labels)
                            }
                        }
                    }
                    toggleLoading(false)
                },
                onError = {
                    toggleLoading(false)
                }
            ), ValidateMFAPhoneTask.Params(mfaCode)
        )
    }

    /**
     * On success the next step depends on mfaFlow. RegisterPhoneValidation keeps loading visible
     * and goes on to create the account. External-login validation closes without a confirmation
     * screen. Any other flow shows the success screen.
     */
    private fun validatePhoneNumberCode(mfaCode: String) {
        toggleLoading(true)

        validatePhoneTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data?.success.normalize()) {
                        with(view) {
                            if (isActive) {
                                when (safeArgs.mfaFlow) {
                                    MFAFlow.RegisterPhoneValidation -> {
                                        registerWithEmail()
                                    }
                                    MFAFlow.PhoneValidationExternalLogin -> {
                                        toggleLoading(false)
                                        closeFlowWithoutConfirmation()
                                    }
                                    else -> {
                                        toggleLoading(false)
                                        openSuccessScreen(it.data?.labels)
                                    }
                                }
                            }
                        }
                    } else {
                        toggleLoading(false)
                    }
                },
                onError = {
                    toggleLoading(false)
                }
            ), ValidatePhoneNumberTask.Params(mfaCode)
        )
    }

    /**
     * Runs only after the phone code has been validated. It completes the registration whose
     * credentials arrived in safeArgs, with missing strings sent as empty.
     */
    private fun registerWithEmail() {
        toggleLoading(true)

        val params = RegisterWithEmailTaskRX.Params(
            name =  safeArgs.name ?: "",
            email = safeArgs.email ?: "",
            password = safeArgs.password ?: "",
            externalAppId = safeArgs.externalAppId,
        )

        // This response is checked directly (it.code, it.isRequestSuccessful), not through a
        // nested data wrapper like the other tasks.
        registerWithEmailTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    toggleLoading(false)
                    if (it.code == 412) {
                        with(view) {
                            if (isActive) {
                                closeMFAFlow()
                            }
                        }
                    } else if (it.isRequestSuccessful()) {
                        getUser(shouldAskForGeniusTrial = it.data.mfaOptinExtraData?.shouldAskForGeniusTrial ?: false)
                    }
                },
                onError = {
                    toggleLoading(false)
                }
            ), params
        )
    }

    /**
     * Without a phone number this returns silently, leaving no loading state. On success the
     * server's cooldown is stored before start() restarts the countdown.
     */
    private fun resetMFAPhone() {
        val phoneNumber = safeArgs.phoneNumber ?: return

        toggleLoading(true)

        setMFAPhoneTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    safeArgs.data?.cooldown = it.cooldown

                    start()

                    toggleLoading(false)
                },
                onError = {
                    toggleLoading(false)
                }
            ), SetMFAPhoneTask.Params(phoneNumber)
        )
    }

    /**
     * Counterpart of resetMFAPhone for the RegisterPhoneValidation flow. It also needs a phone
     * number and also restarts the countdown with the returned cooldown.
     */
    private fun resetVerifiedPhoneNumber() {
        val phoneNumber = safeArgs.phoneNumber ?: return

        toggleLoading(true)

        setVerifiedPhoneNumberTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    safeArgs.data?.cooldown = it.cooldown

                    start()

                    toggleLoading(false)
                },
                onError = {
                    toggleLoading(false)
                }
            ), SetVerifiedPhoneNumberTask.Params(phoneNumber)
        )
    }

    /**
     * forceUpdate = true asks the task for a refreshed user rather than one it may already hold.
     */
    private fun getUser(shouldAskForGeniusTrial: Boolean = false) {
        toggleLoading(true)
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    it.data?.let {
                        // Redirecting to My Account is only considered when no external app id is given.
                        val shouldRedirectToMyAccount =
                            if (safeArgs.externalAppId.isNullOrEmpty().not()) {
                                // Example: externalAppId "x" gives false. A null or empty id gives
                                // true when either the screen flag or the social flag is set.
                                false
                            } else {
                                // The social flag is normalized because socialArgs may be absent.
                                safeArgs.shouldRedirectToMyAccount
                                    .or(safeArgs.socialArgs?.shouldRedirectToMyAccount.normalize())
                            }

                        // If the response has no user, the view is never notified, but loading is
                        // still hidden below.
                        with(view) {
                            if (isActive) {
                                onSuccess(
                                    user = it,
                                    shouldRedirectToMyAccount = shouldRedirectToMyAccount,
                                    shouldAskForGeniusTrial = shouldAskForGeniusTrial
                                )
                            }
                        }
                    }

                    toggleLoading(false)
                },
                onError = {
                    toggleLoading(false)
                }

            ), GetUserTaskRX.Params(forceUpdate = true)
        )
    }
}
