/*
 * Loads one voucher's details on creation, turns them into displayable rows and lets the view
 * apply the voucher. Both tasks get the constructor's error handler through Koin and are
 * registered for disposal in init before the load starts. Each request switches the loading state
 * on first and off on success or error. The loaded voucher is kept so a later apply can send its
 * hash and report tracking, and rows, state changes and successful applies are published through
 * LiveData.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherState
import ro.calmero.android.cleancode.vouchers.domain.model.details.DisplayableVoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherExtraInfo
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherExtraSpace
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherInfo
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherDetailsTask
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.getVoucherRefererWithPosition
import ro.calmero.android.cleancode.vouchers.util.toVoucher
import ro.calmero.android.utils.objects.tracking.TrackingManager

class VoucherDetailsVM(
    private val args: VoucherArgs,
    errorHandler: ErrorHandler
) : DisposableViewModel(), KoinComponent {

    /**
     * Koin resolves each task lazily with the error handler as its parameter, but init reads both,
     * so they are resolved during construction.
     */
    private val getVoucherDetailsTask: GetVoucherDetailsTask by inject { parametersOf(errorHandler) }
    private val applyVoucherTask: ApplyVoucherTask by inject { parametersOf(errorHandler) }

    /**
     * Stays null until a load returns data that VoucherDetails.create accepts, and applyVoucher
     * reads it for the hash and for tracking.
     */
    private var voucher: VoucherDetails? = null

    private val _voucherDetails = MutableLiveData<List<DisplayableVoucherDetails>>()
    val voucherDetails: LiveData<List<DisplayableVoucherDetails>> get() = _voucherDetails

    private val _voucherState = MutableLiveData<Event<VoucherState>>()
    val voucherState: LiveData<Event<VoucherState>> get() = _voucherState

    private val _applyVoucherAction = MutableLiveData<Event<Unit>>()
    val applyVoucherAction: LiveData<Event<Unit>> get() = _applyVoucherAction

    init {
        addDisposables(getVoucherDetailsTask, applyVoucherTask)
        loadVoucherDetails()
    }

    /**
     * If no voucher has loaded yet, the request is still sent, with an empty hash, and tracking is
     * skipped.
     */
    fun applyVoucher() {
        enable(VoucherState.Type.LoadingState)
        applyVoucherTask.execute(
            KtDisposableSingleObserver(
                {
                    // Only a response passing isRequestSuccessful fires the apply action, and any
                    // other response is tracked as a failure.
                    if (it.isRequestSuccessful()) {
                        trackApplyVoucher(voucher, true)
                        _applyVoucherAction.value = Event(Unit)
                    } else {
                        trackApplyVoucher(voucher, false)
                    }
                    // Both the success and the error callbacks clear loading, so every completed
                    // request ends the loading state.
                    disable(VoucherState.Type.LoadingState)
                },
                {
                    trackApplyVoucher(voucher, false)
                    disable(VoucherState.Type.LoadingState)
                }
            ),
            ApplyVoucherTask.Params(
                voucherHash = voucher?.hash ?: "",
                headerReferer = args.getVoucherRefererWithPosition(),
                sourceArea = null

            )
        )
    }

    /**
     * Does nothing while no voucher is loaded, so an apply made before the load finishes is not
     * reported.
     */
    private fun trackApplyVoucher(voucherDetails: VoucherDetails?, success: Boolean) {
        if (voucherDetails != null)
            TrackingManager.trackApplyVoucher(
                voucher = voucherDetails.toVoucher(),
                zone = args.zone,
                success = success
            )
    }

    private fun loadVoucherDetails() {
        enable(VoucherState.Type.LoadingState)
        // A missing voucher id is sent as an empty string and the request still goes out.
        getVoucherDetailsTask.execute(
            KtDisposableSingleObserver(
                {
                    // When create returns null, voucher keeps its old value, nothing is tracked or
                    // shown, and only loading is cleared.
                    val details = VoucherDetails.create(it)
                    if (details != null) {
                        voucher = details
                        TrackingManager.trackViewVoucherDetails(details, args.zone)
                        createDisplayableData(details)
                    }
                    disable(VoucherState.Type.LoadingState)
                },
                {
                    disable(VoucherState.Type.LoadingState)
                }
            ),
            GetVoucherDetailsTask.Params(
                voucherId = args.voucherId ?: "",
                headerReferer = args.getVoucherRefererWithPosition()
            )
        )
    }

    /**
     * EmptyState is published as the inverse of hasDetails, and rows are published only when
     * details exist, so otherwise the previous list stays in place.
     */
    private fun createDisplayableData(data: VoucherDetails) {
        val usable = data.validation.usable
        set(
            VoucherState.Type.EmptyState,
            !data.hasDetails
        )
        if (data.hasDetails) {
            // Rows come in a fixed order: one VoucherInfo, then all VoucherExtraInfo rows, then a
            // VoucherExtraSpace only if usable. For example, two extra infos on a usable voucher
            // give four rows.
            val voucherData = mutableListOf<DisplayableVoucherDetails>()
            voucherData.add(VoucherInfo.create(data))
            voucherData.addAll(VoucherExtraInfo.createAll(data))
            if (usable) {
                voucherData.add(VoucherExtraSpace())
            }
            _voucherDetails.value = voucherData
        }
    }

    /**
     * Each call wraps the state in a new Event, so repeated values such as two disables reach
     * observers as separate events.
     */
    private fun set(type: VoucherState.Type, stateValue: Boolean = true) {
        val state = VoucherState(type, stateValue)
        _voucherState.value = Event(state)
    }

    private fun enable(type: VoucherState.Type) = set(type, true)
    private fun disable(type: VoucherState.Type) = set(type, false)
}
