/*
 * Backs the voucher listing screen by keeping one mutable row list, `dataSet`, and pushing each
 * change of it to a `StateFlow` as one of the `VouchersUIState` variants. At creation it loads the
 * vouchers once. Depending on the args, it also adds a voucher code and requests a details screen.
 * Afterwards the public add, apply and remove methods edit `dataSet` in place and emit the
 * matching state. Every gateway call runs in `viewModelScope` between `Loading(true)` and
 * `Loading(false)`. Error notifications from adding or applying a voucher become a
 * `ShowCustomVoucherErrorDialog` state.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.getVoucherRefererWithZone
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModelType
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherValidationUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.toUIModel
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.getVouchersReferer

/**
 * `args` comes from the caller through `Factory`, while `orderGatewayApi` is supplied by
 * dependency injection.
 */
class FragmentVouchersV2VM @AssistedInject constructor(
    @Assisted private val args: VoucherArgs,
    private val orderGatewayApi: OrderGatewayApi,
) : CoroutineViewModel() {

    @AssistedFactory
    interface Factory {
        /**
         * The generated implementation fills in `orderGatewayApi`, so callers pass only the
         * screen's `VoucherArgs`.
         */
        fun create(args: VoucherArgs): FragmentVouchersV2VM
    }

    /**
     * Starts as an empty `ResultData`, so collectors have a value before the first load finishes.
     */
    private val _vouchersUiState: MutableStateFlow<VouchersUIState> = MutableStateFlow(
        VouchersUIState.ResultData(listOf())
    )

    val vouchersUiState: StateFlow<VouchersUIState>
        get() = _vouchersUiState

    /**
     * Mixes list content (`ResultData`, `VoucherAdded`) with one-off events (dialog, details,
     * applied) on the same flow, so each emission replaces the previous state.
     */
    sealed class VouchersUIState {
        data class Loading(val isLoading: Boolean) : VouchersUIState()
        data class ResultData(val vouchersData: List<VoucherListingUIModel>) : VouchersUIState()
        data class VoucherAdded(
            val updatedVouchersList: List<VoucherListingUIModel>,
            val addVoucherCardPosition: Int,
        ) : VouchersUIState()

        /**
         * Left null when the applied voucher was newly inserted, because that insertion is
         * reported by a preceding `VoucherAdded`.
         */
        data class VoucherApplied(val addVoucherCardPosition: Int? = null) : VouchersUIState()
        data class OpenVoucherDetails(val voucherId: Int) : VouchersUIState()
        data class ShowCustomVoucherErrorDialog(val errorMessage: String) : VouchersUIState()
    }

    /**
     * Passed to `handleErrors` by the add and apply calls. Only the first notification of type
     * `Error` with a non-null message reaches the dialog, and the rest are dropped. It launches a
     * coroutine because `emit` suspends and this lambda does not.
     */
    private val notificationProcessor: (notifications: List<ApiNotification>) -> Unit =
        { notifications: List<ApiNotification> ->
            viewModelScope.launch {
                notifications.firstOrNull {
                    it.type == ApiNotificationType.Error
                }?.message?.let {
                    _vouchersUiState.emit(VouchersUIState.ShowCustomVoucherErrorDialog(it))
                }
            }
        }

    /**
     * Always begins with the add-voucher card. Later inserts find that card with `indexOf` on an
     * equal `AddVoucherUIModel`, so its `isInSelectionMode` must keep matching `args.isSelection`.
     */
    private val dataSet: MutableList<VoucherListingUIModel> = mutableListOf(
        VoucherListingUIModel.AddVoucherUIModel(
            isInSelectionMode = args.isSelection
        )
    )

    init {
        loadVouchers()
        // Only a non-null, non-empty code triggers an add. It runs in its own coroutine next to
        // the load launched above.
        if (args.voucherCode?.isNotEmpty() == true) {
            addVoucher(args.voucherCode, args.additionalTrackingParams?.voucherSourceArea)
        }

        // A `voucherId` that does not parse as an `Int` is ignored, so no details event is
        // emitted.
        args.voucherId?.toIntOrNull()?.let { voucherId ->
            viewModelScope.launch {
                _vouchersUiState.emit(
                    VouchersUIState.OpenVoucherDetails(voucherId = voucherId),
                )
            }
        }
    }

    private fun loadVouchers() {
        viewModelScope.launch {
            emitLoading(true)
            val referer = getRefererFromArgs()
            val result = orderGatewayApi.getVouchersResponse(
                    GetVouchersRequest(
                        headerReferer = referer,
                        sourceArea = args.additionalTrackingParams?.voucherSourceArea,
                        ttl = TTL.SourceOfTruth
                    )
                ).handleErrors()
            // A successful result with null `data` leaves `dataSet` untouched, but the list is
            // still emitted below.
            if (result.isSuccess) {
                result.getOrThrow().data?.run {
                    // Cart vouchers that are not already part of the returned vouchers
                    val filteredCartVouchers =
                        args.cartVouchers.filterNot { cartVoucherUIModel ->
                            this.vouchers.any { voucherUIModel ->
                                voucherUIModel.id == cartVoucherUIModel.id
                            }
                        }.map {
                            // Cart-only vouchers get the `CART_VOUCHER` type.
                            // `updateVoucherSelectionState` removes such a row instead of
                            // unselecting it.
                            VoucherListingUIModel.VoucherUIModel(
                                id = it.id,
                                title = it.title,
                                info = it.discountInfo,
                                validation = VoucherValidationUIModel(
                                    hash = it.hash,
                                ),
                                isSelected = it.isApplied,
                                isInSelectionMode = args.isSelection,
                                discountInfo = it.discountInfo,
                                type = VoucherListingUIModelType.CART_VOUCHER,
                                notificationCampaign = it.notificationCampaign,
                                campaignLink = it.campaignLink,
                                savedVoucherText = it.savedVoucherText,
                                campaignId = it.campaignId,
                            )
                        }
                    // Resulting order: add card, cart-only vouchers, returned vouchers, then the
                    // disclaimer if there is one. A gift card banner, if present, is placed in
                    // front of all of them.
                    dataSet.addAll(filteredCartVouchers)
                    dataSet.addAll(
                        vouchers.mapNotNull {
                            // Selected ids are strings, so the numeric id is compared as text,
                            // e.g. id 42 matches "42".
                            val isApplied = args.selectedVouchersIds.any { selectedId ->
                                selectedId == it.id.toString()
                            }
                            val voucherUIModel = it.toUIModel(isApplied, args.isSelection)
                            // In selection mode expired vouchers are dropped; outside it they are
                            // listed.
                            if (!args.isSelection || !it.expired) {
                                voucherUIModel
                            } else {
                                null
                            }
                        },
                    )

                    if (!args.isSelection) {
                        // Inserting at index 0 shifts the add card to index 1. This is why the add
                        // and apply methods locate the card with `indexOf` rather than assuming it
                        // sits first.
                        giftCardBanner?.let { dataSet.add(0, it.toUIModel()) }
                        if (disclaimer.isNotEmpty()) {
                            dataSet.add(
                                VoucherListingUIModel.VouchersDisclaimerUIModel(
                                    title = disclaimer
                                )
                            )
                        }
                    }
                }
                // Emits the live `dataSet` reference, not a snapshot.
                _vouchersUiState.emit(VouchersUIState.ResultData(vouchersData = dataSet))
            }

            if (result.isFailure) {
                // On failure the list emitted is whatever `dataSet` holds, which after a failed
                // first load is just the add card.
                _vouchersUiState.emit(VouchersUIState.ResultData(vouchersData = dataSet))
            }
            emitLoading(false)
        }
    }

    /**
     * Also called from `init` when the args carry a voucher code.
     */
    fun addVoucher(voucherCode: String, voucherSourceArea: VoucherSourceArea?) {
        viewModelScope.launch {
            emitLoading(true)
            val result = orderGatewayApi.addVoucher(
                    AddVoucherRequest(
                        voucherCode = voucherCode,
                        sourceArea = voucherSourceArea
                    )
                ).handleErrors(notificationProcessor)
            if (result.isSuccess) {
                result.getOrThrow().data?.let {
                    // With a banner at 0 and the card at 1, the new voucher lands at 2. If the
                    // card were missing, `indexOf` gives -1 and the insert goes to index 0.
                    val addVoucherUIModelPosition =
                        dataSet.indexOf(
                            VoucherListingUIModel.AddVoucherUIModel(
                                isInSelectionMode = args.isSelection
                            )
                        )
                    dataSet.add(
                        index = addVoucherUIModelPosition + 1,
                        element = it.toUIModel(
                            isSelected = false,
                            isInSelectionMode = args.isSelection,
                        ),
                    )

                    // Reports the card's position so the screen can place the update relative to
                    // it.
                    _vouchersUiState.emit(
                        VouchersUIState.VoucherAdded(
                            updatedVouchersList = dataSet,
                            addVoucherCardPosition = addVoucherUIModelPosition,
                        ),
                    )
                }
            }
            emitLoading(false)
        }
    }

    /**
     * The series string is sent as the request's `voucherHash`.
     */
    fun applyVoucherSeries(voucherSerie: String, voucherSourceArea: VoucherSourceArea?) {
        viewModelScope.launch {
            emitLoading(true)
            val result = orderGatewayApi.applyVoucherSeries(
                    ApplyVoucherRequest(
                        voucherHash = voucherSerie,
                        sourceArea = voucherSourceArea
                    )
                ).handleErrors(notificationProcessor)

            if (result.isSuccess) {
                result.getOrThrow().data?.let {
                    // The response's `info` and `title` are placed the other way round in the row.
                    val voucherUIModel = it.toUIModel(args.isSelection).copy(
                        title = it.info,
                        info = it.title
                    )

                    val addVoucherUIModelPosition =
                        dataSet.indexOf(
                            VoucherListingUIModel.AddVoucherUIModel(
                                isInSelectionMode = args.isSelection
                            )
                        )

                    // Presence is checked by id among voucher rows only.
                    val isVoucherPresent = dataSet.any { listVoucher ->
                        listVoucher is VoucherListingUIModel.VoucherUIModel && listVoucher.id == voucherUIModel.id
                    }

                    if (isVoucherPresent) {
                        // This already emits a `ResultData` snapshot before the applied event.
                        updateVoucherSelectionState(
                            voucherId = voucherUIModel.id,
                            isSelected = true
                        )
                        _vouchersUiState.emit(
                            VouchersUIState.VoucherApplied(
                                addVoucherCardPosition = addVoucherUIModelPosition
                            )
                        )
                    } else {
                        // An unknown voucher is inserted right after the add card, as `addVoucher`
                        // does. `VoucherAdded` and then a position-less `VoucherApplied` follow.
                        dataSet.add(
                            index = addVoucherUIModelPosition + 1,
                            element = voucherUIModel
                        )
                        _vouchersUiState.emit(
                            VouchersUIState.VoucherAdded(
                                updatedVouchersList = dataSet,
                                addVoucherCardPosition = addVoucherUIModelPosition,
                            ),
                        )

                        _vouchersUiState.emit(
                            VouchersUIState.VoucherApplied()
                        )
                    }
                }
            }
            emitLoading(false)
        }
    }

    /**
     * Updates the row's selection first and reverts it if the gateway call fails. `isChecked`
     * chooses between apply and remove.
     */
    fun applyOrRemoveVoucher(
        voucherHash: String,
        voucherId: Int,
        isChecked: Boolean,
        sourceArea: VoucherSourceArea?,
    ) {
        viewModelScope.launch {
            emitLoading(true)
            // Unchecking a `CART_VOUCHER` row removes it from `dataSet` here rather than clearing
            // its flag.
            updateVoucherSelectionState(voucherId, isSelected = isChecked)

            val referer = getRefererFromArgs()

            if (!isChecked) {
                // Removal sends the numeric id as the hash and always uses the `SavedVouchers`
                // source area. Without `notificationProcessor`, its errors open no dialog.
                val result = orderGatewayApi.removeVoucher(
                        RemoveVoucherRequest(
                            voucherHash = voucherId.toString(),
                            headerReferer = referer,
                            sourceArea = VoucherSourceArea.SavedVouchers
                        )
                    ).handleErrors()
                if (result.isFailure) {
                    updateVoucherSelectionState(voucherId, !isChecked)
                }
            } else {
                val result = orderGatewayApi.applyVoucher(
                        ApplyVoucherRequest(
                            voucherHash = voucherHash,
                            headerReferer = referer,
                            sourceArea = sourceArea
                        )
                    ).handleErrors(notificationProcessor)
                // Apply errors can also show the dialog, through `notificationProcessor`, before
                // the selection is reverted.
                if (result.isFailure) {
                    updateVoucherSelectionState(voucherId, !isChecked)
                }
            }
            emitLoading(false)
        }
    }

    private fun getRefererFromArgs(): String? {
        // The cart zone gets a referer built from the whole args. Any other zone maps only the
        // zone value.
        return if (args.zone == PageName.cart) {
            args.getVoucherRefererWithZone()
        } else {
            args.zone.getVouchersReferer()
        }
    }

    /**
     * Changes only the first voucher row with this id and does nothing, with no emission, when
     * none matches.
     */
    private fun updateVoucherSelectionState(voucherId: Int, isSelected: Boolean) {
        val selectedVoucherIndex =
            dataSet.indexOfFirst { it is VoucherListingUIModel.VoucherUIModel && it.id == voucherId }
        if (selectedVoucherIndex >= 0) {
            val selectedVoucher =
                dataSet[selectedVoucherIndex] as VoucherListingUIModel.VoucherUIModel

            val updatedVoucher = selectedVoucher.copy(
                isSelected = isSelected

            )

            if (updatedVoucher.type == VoucherListingUIModelType.CART_VOUCHER &&
                !isSelected
            ) {
                dataSet.removeAt(selectedVoucherIndex)
            } else {
                dataSet[selectedVoucherIndex] = updatedVoucher
            }

            // Emits a `toList` copy, so the emitted list does not change with later edits of
            // `dataSet`. A coroutine is launched because this function does not suspend.
            viewModelScope.launch {
                _vouchersUiState.emit(
                    VouchersUIState.ResultData(
                        vouchersData = dataSet.toList()
                    ),
                )
            }
        }
    }

    /**
     * Each public operation and the initial load call this with true before the gateway request
     * and with false after it.
     */
    private suspend fun emitLoading(isLoading: Boolean) {
        _vouchersUiState.emit(VouchersUIState.Loading(isLoading = isLoading))
    }
}
