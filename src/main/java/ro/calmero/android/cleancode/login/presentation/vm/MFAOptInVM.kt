/*
 * This view model first checks whether a user is logged in, then uses the flow in its arguments to
 * pick one path: load the MFA status, load the verified-phone status, go straight to phone
 * editing, or ask the screen to open login. Both status loaders handle their results the same way.
 * Each stores the suggested number and labels, then either publishes the active phone or falls
 * through to modifyPhone. modifyPhone builds its navigation event from those stored values, so its
 * content depends on whether a status load finished before it. The loading flag is set at creation
 * and before a deletion, and cleared when a status load or a deletion ends.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.domain.usecase.DeleteMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.GetMFAStatusTask
import ro.calmero.android.cleancode.login.domain.usecase.GetVerifiedPhoneStatusTask
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

/**
 * args decides the startup branch and is the template copied into the phone-validation event;
 * errorHandler goes to the injection of the two status tasks.
 */
class MFAOptInVM(
    private val args: ActivityMFA.Args,
    private val errorHandler: ErrorHandler?,
) : DisposableViewModel(), KoinComponent {
    /**
     * Only the status loaders set this; until one succeeds it is null, and modifyPhone sends an
     * empty phone number.
     */
    private var suggestedPhoneNo: String? = null

    /**
     * Koin resolves this lazily on first access and passes the error handler as a definition
     * parameter.
     */
    private val getMFAStatusTask: GetMFAStatusTask by inject { parametersOf(errorHandler) }
    private val getVerifiedPhoneStatusTask: GetVerifiedPhoneStatusTask by inject { parametersOf(errorHandler) }
    private val deleteMFAPhoneTask: DeleteMFAPhoneTask by inject()

    private val getUserTask = provideGetUserTaskRX()

    private val _mfaPhone = MutableLiveData<String>()
    val mfaPhone: LiveData<String> = _mfaPhone

    private val _mfaLabels = MutableLiveData<MFALabels>()
    val mfaLabels: LiveData<MFALabels> = _mfaLabels

    private val _destinationPhoneValidationEvent = MutableLiveData<Event<ActivityMFA.Args>>()
    val destinationPhoneValidationEvent: LiveData<Event<ActivityMFA.Args>> = _destinationPhoneValidationEvent

    private val _openLoginEvent = MutableLiveData<Event<Any>>()
    val openLoginEvent: LiveData<Event<Any>> = _openLoginEvent

    private val _closeFlowEvent = MutableLiveData<Event<Any>>()
    val closeflowEvent: LiveData<Event<Any>> = _closeFlowEvent

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    init {
        // Passing the tasks here reads each delegate, so all three are injected during
        // construction.
        addDisposables(getMFAStatusTask, deleteMFAPhoneTask, getVerifiedPhoneStatusTask)
        _loading.value = true
        // For example, a logged user with PhoneValidation loads the verified-phone status, while a
        // guest with RegisterPhoneValidation goes straight to modifyPhone with no suggestion
        // stored.
        getUserThen { isLoggedUser ->
            if (isLoggedUser) {
                when (args.mfaFlow) {
                    MFAFlow.PhoneValidationExternalLogin -> modifyPhone()
                    MFAFlow.PhoneValidation -> getPhoneValidationStatus()
                    else -> getMFAStatus()
                }
            } else {
                if (args.mfaFlow == MFAFlow.RegisterPhoneValidation) {
                    modifyPhone()
                } else {
                    _openLoginEvent.postValue(Event(Any()))
                }
            }
        }
    }

    /**
     * A response with null data and any error both count as not logged in, so the callback always
     * gets a single boolean.
     */
    private fun getUserThen(then: (isLoggedUser: Boolean) -> Unit) {
        getUserTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response -> then(response.data != null) },
                onError = { then(false) }
            ),
            GetUserTaskRX.Params(false)
        )
    }

    fun getMFAStatus() {
        getMFAStatusTask.execute(
            KtDisposableSingleObserver(
                { mfaPhone ->
                    _loading.value = false
                    suggestedPhoneNo = mfaPhone.suggestedPhoneNo
                    // Labels are stored only when present, so a null in the response does not
                    // clear earlier ones.
                    mfaPhone.labels?.let { _mfaLabels.value = it }
                    // Both conditions must hold: an active status with a null number still routes
                    // to modifyPhone.
                    if (mfaPhone.isActive && mfaPhone.mfaPhoneNo != null) {
                        _mfaPhone.value = mfaPhone.mfaPhoneNo ?: ""
                    } else {
                        modifyPhone()
                    }
                },
                {
                    // On failure nothing is stored, so modifyPhone falls back to the args labels
                    // and an empty phone number.
                    _loading.value = false
                    modifyPhone()
                }
            )
        )
    }

    /**
     * Same handling as getMFAStatus, but fed by the verified-phone status task.
     */
    private fun getPhoneValidationStatus() {
        getVerifiedPhoneStatusTask.execute(
            KtDisposableSingleObserver(
                { mfaPhone ->
                    _loading.value = false
                    suggestedPhoneNo = mfaPhone.suggestedPhoneNo
                    mfaPhone.labels?.let { _mfaLabels.value = it }
                    if (mfaPhone.isActive && mfaPhone.mfaPhoneNo != null) {
                        _mfaPhone.value = mfaPhone.mfaPhoneNo ?: ""
                    } else {
                        modifyPhone()
                    }
                },
                {
                    _loading.value = false
                    modifyPhone()
                }
            )
        )
    }

    /**
     * Loading is cleared on both outcomes, but only success posts the close event; an error leaves
     * the screen as it is.
     */
    fun deletePhone() {
        _loading.value = true
        deleteMFAPhoneTask.execute(
            KtDisposableCompletableObserver(
                {
                    _loading.value = false
                    _closeFlowEvent.postValue(Event(Any()))
                },
                {
                    _loading.value = false
                }
            )
        )
    }

    // Labels fall back from the loaded ones to the args, then to the opt-in recommendation
    fun modifyPhone() {
        // The copy keeps every other field of args, including the flow, and replaces only the
        // phone number and the labels.
        _destinationPhoneValidationEvent.postValue(Event(args.copy(
            phoneNumber = suggestedPhoneNo ?: "",
            labels = _mfaLabels.value ?: args.labels ?: args.mfaRecommend?.let { MFALabels.fromMFAOptinTranslations(it) }))
        )
    }
}
