/*
 * Loads one voucher's details from the order gateway and publishes the outcome as a state flow for
 * the details screen. loadVoucherDetails runs in viewModelScope and emits Loading(true), then
 * Loading(false), then either a ResultData built with toVoucherDetailsUIModel or Error. The state
 * starts at Initial, and because a state flow keeps only its latest value, a collector that
 * arrives late sees just the last of these.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherDetailsUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.toVoucherDetailsUIModel
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

class VoucherDetailsVM @Inject constructor(
    private val orderGatewayApi: OrderGatewayApi
) : CoroutineViewModel() {

    private val _voucherDetailsUiState: MutableStateFlow<VoucherDetailsUIState> =
        MutableStateFlow(VoucherDetailsUIState.Initial)
    /**
     * Collectors get a read-only view; only this class emits.
     */
    val voucherDetailsUiState: StateFlow<VoucherDetailsUIState>
        get() = _voucherDetailsUiState

    fun loadVoucherDetails(
        voucherId: Int,
        voucherSourceArea: VoucherSourceArea?,
        referer: String?
    ) {
        viewModelScope.launch {
            emitLoading(true)
            val request = GetVoucherRequest(
                voucherId = voucherId,
                headerReferer = referer,
                sourceArea = voucherSourceArea,
                ttl = TTL.SourceOfTruth
            )
            val result = orderGatewayApi.getVoucher(request).handleErrors()
            // Loading(false) goes first: the state holds one value at a time, so the result that
            // follows stays the current one for the sheet to show.
            emitLoading(false)
            result
                .onSuccess {
                    // A successful response with no data is still shown as Error, so the screen
                    // never gets a ResultData without details.
                    it.data?.let { voucherDetails ->
                        _voucherDetailsUiState.emit(
                            VoucherDetailsUIState.ResultData(voucherDetails.toVoucherDetailsUIModel())
                        )
                    } ?: run {
                        _voucherDetailsUiState.emit(VoucherDetailsUIState.Error)
                    }
                }
                .onFailure {
                    _voucherDetailsUiState.emit(VoucherDetailsUIState.Error)
                }
        }
    }

    private suspend fun emitLoading(isLoading: Boolean) {
        _voucherDetailsUiState.emit(VoucherDetailsUIState.Loading(isLoading))
    }

    /**
     * Loading carries a flag rather than being a single object, so the end of loading is its own
     * emitted state; since these are data classes, the state flow does not re-emit a state equal
     * to the current one.
     */
    sealed class VoucherDetailsUIState {
        data object Initial : VoucherDetailsUIState()
        data object Error : VoucherDetailsUIState()
        data class Loading(val isLoading: Boolean) : VoucherDetailsUIState()
        data class ResultData(val voucherDetails: VoucherDetailsUIModel) : VoucherDetailsUIState()
    }
}
