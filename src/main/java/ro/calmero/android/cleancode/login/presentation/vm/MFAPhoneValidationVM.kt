/*
 * Handles the phone-number step of the MFA flow. saveNumber picks one of two injected tasks based
 * on the flow in args and sets loading while that task runs. On success it emits a one-shot event
 * holding a copy of args with the task result, its labels and the entered phone. Labels already
 * present in args are published at construction, and both tasks are registered with the view
 * model's disposables.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.domain.usecase.SetMFAPhoneTask
import ro.calmero.android.cleancode.login.domain.usecase.SetVerifiedPhoneNumberTask
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA

class MFAPhoneValidationVM(
    private val args: ActivityMFA.Args,
    private val errorHandler: ErrorHandler?
) : DisposableViewModel(), KoinComponent {

    /**
     * Koin resolves these lazily, and init touches both, so resolution happens during
     * construction; errorHandler is passed on even when it is null.
     */
    private val setMFAPhoneTask: SetMFAPhoneTask by inject { parametersOf(errorHandler) }
    private val setVerifiedPhoneNumberTask: SetVerifiedPhoneNumberTask by inject { parametersOf(errorHandler) }

    private val _loading = MutableLiveData<Boolean>()
    private val _mfaLabels = MutableLiveData<MFALabels>()
    private val _destinationValidateCodeEvent = MutableLiveData<Event<ActivityMFA.Args>>()

    val loading: LiveData<Boolean> get() = _loading
    val mfaLabels: LiveData<MFALabels> get() = _mfaLabels
    val destinationValidateCodeEvent: LiveData<Event<ActivityMFA.Args>> get() = _destinationValidateCodeEvent

    init {
        addDisposables(setMFAPhoneTask, setVerifiedPhoneNumberTask)
        // postValue delivers later on the main thread; if args.labels is null nothing is posted
        // and mfaLabels stays unset.
        args.labels?.let { _mfaLabels.postValue(it) }
    }

    fun saveNumber(phone: String) {
        if (phone.isNotEmpty()) {
            // For example, RegisterPhoneValidation goes to the verified-phone task, while every
            // flow not listed here goes to the MFA phone task.
            when (args.mfaFlow) {
                MFAFlow.PhoneValidation, MFAFlow.PhoneValidationExternalLogin, MFAFlow.RegisterPhoneValidation -> {
                    setVerifiedPhone(phone)
                }
                else -> {
                    setMFAPhoneNumber(phone)
                }
            }
        }
    }

    fun setMFAPhoneNumber(phone: String) {
        if (phone.isNotEmpty()) {
            // Setting value directly requires the main thread, so callers must be on it.
            _loading.value = true
            setMFAPhoneTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        val argsMFA = args.copy(
                            data = it,
                            labels = it.labels,
                            phoneNumber = phone
                        )
                        _destinationValidateCodeEvent.postValue(Event(argsMFA))
                        _loading.value = false
                    },
                    onError = {
                        _loading.value = false
                    }
                ), SetMFAPhoneTask.Params(phone)
            )
        }
    }

    private fun setVerifiedPhone(phone: String) {
        if (phone.isNotEmpty()) {
            _loading.value = true
            setVerifiedPhoneNumberTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        val argsMFA = args.copy(
                            data = it,
                            labels = it.labels,
                            phoneNumber = phone
                        )
                        _destinationValidateCodeEvent.postValue(Event(argsMFA))
                        _loading.value = false
                    },
                    onError = {
                        _loading.value = false
                    }
                ), SetVerifiedPhoneNumberTask.Params(phone, args.refParam)
            )
        }
    }
}
