/*
 * View model behind the personal info form. getEasyCareInfo and save each turn loading on and run
 * an injected task whose observer turns loading off on success or error. Results go out through
 * LiveData: easyCareInfo carries the form texts, invalidInfo carries info that failed its checks,
 * and saved is a one-shot event carrying the args updated with the info.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation.personalinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoData
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceInfo
import ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase.GetEasyCareInfoTask
import ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase.SaveServicePersonalInfoTask
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs

/**
 * The personal info form of a service that needs it: loads the form's texts and the info saved before,
 * checks the info and saves it.
 */
class ServicesInfoVM(
    private val args: ServiceArgs,
    errorHandler: ErrorHandler?
) : DisposableViewModel(), KoinComponent {

    private val getEasyCareInfoTask: GetEasyCareInfoTask by inject()
    /**
     * The save task gets the error handler as a Koin parameter; the load task is injected without
     * parameters.
     */
    private val saveServicePersonalInfoTask: SaveServicePersonalInfoTask by inject { parametersOf(errorHandler) }

    private val _loading = MutableLiveData<Boolean>()
    private val _easyCareInfo = MutableLiveData<EasyCareInfoData>()
    private val _invalidInfo = MutableLiveData<ItemServiceInfo>()
    private val _saved = MutableLiveData<Event<ServiceArgs>>()

    val loading: LiveData<Boolean> get() = _loading
    val easyCareInfo: LiveData<EasyCareInfoData> get() = _easyCareInfo
    /** The info whose fields failed the checks, for the form to mark them. */
    val invalidInfo: LiveData<ItemServiceInfo> get() = _invalidInfo
    val saved: LiveData<Event<ServiceArgs>> get() = _saved

    init {
        // Both tasks are registered with the base view model's disposables.
        addDisposables(getEasyCareInfoTask, saveServicePersonalInfoTask)
    }

    fun getEasyCareInfo() {
        // offer_id is always sent, and service_id only when a service item is selected. For
        // example, offer 42 with item 7 sends offer_id=42 and service_id=7.
        val params = mutableMapOf("offer_id" to args.offerId.toString())
        args.service.serviceItemsGroup.selectedItem?.let { params["service_id"] = it.id.toString() }
        _loading.value = true
        // A response without data leaves easyCareInfo unchanged, so the form keeps its previous
        // texts.
        getEasyCareInfoTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                _loading.value = false
                it.data?.let { data -> _easyCareInfo.value = data }
            }, onError = { _loading.value = false }),
            GetEasyCareInfoTask.Params(params)
        )
    }

    fun save(info: ItemServiceInfo) {
        // Failing info is published and nothing is sent; loading is left untouched.
        if (!info.isInfoValid) {
            _invalidInfo.value = info
            return
        }
        _loading.value = true
        // On success the event carries a copy of the args with personalInfo set to the saved info.
        // Errors only turn loading off.
        saveServicePersonalInfoTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                _loading.value = false
                _saved.value = Event(args.copy(personalInfo = info))
            }, onError = { _loading.value = false }),
            SaveServicePersonalInfoTask.Params(info.asRequestParam)
        )
    }
}
