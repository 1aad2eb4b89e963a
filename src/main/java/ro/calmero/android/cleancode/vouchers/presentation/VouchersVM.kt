/*
 * Backs a vouchers screen. On creation it loads the user's vouchers and flattens them into one
 * list of display items: an add-voucher entry, an optional gift card banner, the vouchers and an
 * optional disclaimer. That list is published through LiveData. The UI can then add a voucher
 * code, apply one voucher or apply a voucher series, and each request emits a loading-on event
 * before it starts and a loading-off event when it succeeds or fails. After the first load
 * finishes, whether it succeeds or fails, any voucher code passed in the args is added
 * automatically.
 */
package ro.calmero.android.cleancode.vouchers.presentation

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
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherState
import ro.calmero.android.cleancode.vouchers.domain.model.Vouchers
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.AddVoucher
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.DisplayableVoucherItem
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.VoucherDisclaimer
import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVouchersTask
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.getVouchersReferer

/**
 * errorHandler is not stored. It is only handed to the four tasks as a Koin injection parameter.
 */
class VouchersVM(private val args: VoucherArgs, errorHandler: ErrorHandler) : DisposableViewModel(), KoinComponent {

    /**
     * The tasks are injected lazily, so each one is resolved on first use, which is inside init.
     */
    private val getVouchersTask: GetVouchersTask by inject { parametersOf(errorHandler) }
    private val addVouchersTask: AddVoucherTask by inject { parametersOf(errorHandler) }
    private val applyVoucherTask: ApplyVoucherTask by inject { parametersOf(errorHandler) }
    private val applyVoucherSeriesTask: ApplyVoucherSeriesTask by inject { parametersOf(errorHandler) }

    private val _vouchers = MutableLiveData<List<DisplayableVoucherItem>>()

    private val _voucherState = MutableLiveData<Event<VoucherState>>()

    private val _applyVoucherAction = MutableLiveData<Event<Unit>>()

    private val _voucherDetailsEvent = MutableLiveData<Event<String>>()

    val vouchers: LiveData<List<DisplayableVoucherItem>>
        get() = _vouchers

    val voucherState: LiveData<Event<VoucherState>>
        get() = _voucherState

    val applyVoucherAction: LiveData<Event<Unit>>
        get() = _applyVoucherAction

    val voucherDetailsEvent: LiveData<Event<String>>
        get() = _voucherDetailsEvent

    /**
     * This is the backing list for _vouchers. Later inserts change this same instance and then
     * assign it again, so observers receive the same list reference each time.
     */
    private val vouchersData = mutableListOf<DisplayableVoucherItem>()
    /**
     * Holds the disclaimer from the last successful load so that a voucher added to an empty list
     * can be shown with it. It stays empty if the load failed.
     */
    private var disclaimer: CharSequence = ""

    init {
        // The tasks are handed to addDisposables before loadVouchers issues the first request.
        addDisposables(getVouchersTask, addVouchersTask, applyVoucherTask, applyVoucherSeriesTask)
        loadVouchers()
    }

    fun addVoucher(voucherCode: String, voucherSourceArea: VoucherSourceArea?) {
        // Every path of the observer below sends the matching disable, so loading is switched off
        // again on both success and error.
        enable(VoucherState.Type.LoadingState)

        addVouchersTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.isRequestSuccessful()) {
                        // The new voucher goes into the list before the details event fires, so
                        // the list already contains it when the UI reacts to that event.
                        handleNewVoucher(it)

                        // No details event is sent when the response has no data or no id.
                        it.data?.id?.let { voucherId ->
                            _voucherDetailsEvent.value = Event(voucherId.toString())
                        }
                    }

                    disable(VoucherState.Type.LoadingState)
                },
                onError = { disable(VoucherState.Type.LoadingState) }
            ),
            AddVoucherTask.Params(
                voucherCode = voucherCode,
                headerReferer = args.zone.getVouchersReferer(),
                voucherSourceArea = voucherSourceArea
            )
        )
    }

    /**
     * Counts only Voucher items and skips the add-voucher entry, banner and disclaimer. For
     * example, with [AddVoucher, banner, Voucher 7, Voucher 9] and "9", it returns 1 and not 3.
     * Ids are compared as strings, and -1 means no match.
     */
    fun getVoucherPosition(voucherId: String): Int {
        var index = -1

        vouchersData.filterIsInstance<Voucher>().forEach {
            ++index
            if (it.id.toString() == voucherId) {
                return index
            }
        }

        return -1
    }

    fun applyVoucher(voucher: Voucher) {
        // The position is taken before the request starts and is only used to build the referer
        // header.
        val position = getVoucherPosition(voucher.id.toString())

        enable(VoucherState.Type.LoadingState)
        applyVoucherTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.isRequestSuccessful()) {
                        // Tracking runs in all three outcomes: success here, and a failed response
                        // or an error below, where success is false.
                        TrackingManager.trackApplyVoucher(
                            voucher = voucher,
                            zone = args.zone,
                            success = true
                        )

                        // The apply action is emitted only for a successful response, never for a
                        // failure or an error.
                        _applyVoucherAction.value = Event(Unit)
                    } else {
                        TrackingManager.trackApplyVoucher(
                            voucher = voucher,
                            zone = args.zone,
                            success = false
                        )
                    }

                    disable(VoucherState.Type.LoadingState)
                },
                onError = {
                    TrackingManager.trackApplyVoucher(
                        voucher = voucher,
                        zone = args.zone,
                        success = false
                    )

                    disable(VoucherState.Type.LoadingState)
                }
            ),
            ApplyVoucherTask.Params(
                voucherHash = voucher.validation.hash,
                headerReferer = args.getVoucherRefererWithPosition(position),
                sourceArea = VoucherSourceArea.CartProduct
            )
        )
    }

    /**
     * Unlike applyVoucher, this sends no tracking event and builds the referer from the zone
     * instead of a list position.
     */
    fun applyVoucherSeries(voucherCode: String, voucherSourceArea: VoucherSourceArea) {
        enable(VoucherState.Type.LoadingState)
        applyVoucherSeriesTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.isRequestSuccessful()) {
                        _applyVoucherAction.value = Event(Unit)
                    }

                    disable(VoucherState.Type.LoadingState)
                },
                onError = { disable(VoucherState.Type.LoadingState) }
            ),
            ApplyVoucherSeriesTask.Params(
                voucherSeries = voucherCode,
                headerReferer = args.getVoucherRefererWithZone(),
                voucherSourceArea = voucherSourceArea
            )
        )
    }

    /**
     * Does nothing when the args code is null or empty. The code is added with no source area.
     */
    private fun addReceivedVoucher() {
        args.voucherCode
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                addVoucher(it, null)
            }
    }

    /**
     * Called once from init.
     */
    private fun loadVouchers() {
        enable(VoucherState.Type.LoadingState)
        // Both handlers send the loading-off event before addReceivedVoucher, which may turn
        // loading on again for its own request.
        getVouchersTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val vouchers = Vouchers.create(it, args.isSelection)

                    TrackingManager.trackViewVouchersList(vouchers, args.zone)

                    createDisplayableData(vouchers)

                    disclaimer = vouchers.disclaimer

                    disable(VoucherState.Type.LoadingState)

                    addReceivedVoucher()
                },
                onError = {
                    disable(VoucherState.Type.LoadingState)
                    addReceivedVoucher()
                }
            ),
            GetVouchersTask.Params(headerReferer = args.getVoucherRefererWithZone())
        )
    }

    private fun handleNewVoucher(voucherResponse: VoucherDetailsResponse) {
        // A response without data leaves the list unchanged.
        voucherResponse.data?.let { voucherModel ->
            val voucher = Voucher.create(voucherModel, args.isSelection)

            // vouchersData is empty only when createDisplayableData has never run, meaning the
            // initial load did not succeed. In that case the full list is built around the single
            // voucher using the stored disclaimer.
            if (vouchersData.isEmpty()) {
                createDisplayableData(Vouchers.create(disclaimer, voucher))
            } else {
                // insert right after the AddVoucher item
                vouchersData.add(1, voucher)
                // The list is assigned again so that observers are notified of the in-place
                // insert.
                _vouchers.value = vouchersData
            }
        }
    }

    /**
     * Appends to vouchersData without clearing it first, in a fixed order: add-voucher entry,
     * banner, vouchers, disclaimer.
     */
    private fun createDisplayableData(data: Vouchers) {
        vouchersData.add(AddVoucher())
        data.giftCardBanner?.let {
            vouchersData.add(it.toUIModel())
        }
        if (data.hasVouchers) {
            vouchersData.addAll(data.vouchers)
        }
        // A disclaimer item is appended only when VoucherDisclaimer.create returns a non-null
        // value.
        VoucherDisclaimer.create(data, args.isSelection)?.let(vouchersData::add)

        _vouchers.value = vouchersData
    }

    /**
     * Every call wraps the type and flag in a new Event, so the UI sees each change separately.
     */
    private fun set(type: VoucherState.Type, stateValue: Boolean = true) {
        _voucherState.value = Event(VoucherState(type, stateValue))
    }

    private fun enable(type: VoucherState.Type) = set(
        type = type, stateValue = true
    )

    private fun disable(type: VoucherState.Type) = set(
        type = type, stateValue = false
    )
}
