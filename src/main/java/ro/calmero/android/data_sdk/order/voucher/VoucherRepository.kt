/*
 * Contract for voucher operations exposed to the rest of the SDK. Most calls are suspending and
 * return a Result around the server's ApiResponse, so callers unwrap the Result before reading the
 * envelope. getVouchers instead yields a bare list. Adding, fetching and removing vouchers each
 * take their own request type. applyVoucher and applyVoucherSeries share ApplyVoucherRequest and
 * ApplyVoucherResponse.
 */
package ro.calmero.android.data_sdk.order.voucher

import kotlinx.coroutines.flow.SharedFlow

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VouchersResponse

interface VoucherRepository {
    suspend fun addVoucher(request: AddVoucherRequest): Result<ApiResponse<Voucher>>
    suspend fun applyVoucher(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>>
    suspend fun applyVoucherSeries(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>>
    suspend fun getVoucher(request: GetVoucherRequest): Result<ApiResponse<Voucher>>

    suspend fun getVouchersResponse(request: GetVouchersRequest): Result<ApiResponse<VouchersResponse>>
    /**
     * This call is not suspending: it returns a SharedFlow of voucher lists that callers collect,
     * rather than a one-shot result.
     */
    fun getVouchersSharedFlow(request: GetVouchersRequest): SharedFlow<List<Voucher>>
    suspend fun getVouchers(request: GetVouchersRequest): Result<List<Voucher>>

    suspend fun removeVoucher(request: RemoveVoucherRequest): Result<ApiResponse<RemoveVoucherResponse>>
    suspend fun cleanup()
}
