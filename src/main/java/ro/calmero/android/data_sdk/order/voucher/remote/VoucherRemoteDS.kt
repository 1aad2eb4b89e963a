/*
 * Describes the voucher remote data source. Each method takes a domain request object and returns
 * a Kotlin Result, so callers check success or failure on the returned value.
 */
package ro.calmero.android.data_sdk.order.voucher.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VouchersResponseRemoteEntity

interface VoucherRemoteDS {
    suspend fun getVoucher(request: GetVoucherRequest): Result<ApiResponse<VoucherRemoteEntity>>
    suspend fun getVouchersResponse(request: GetVouchersRequest): Result<ApiResponse<VouchersResponseRemoteEntity>>
    /**
     * Unlike getVouchersResponse, which keeps the ApiResponse wrapper, this yields only the
     * voucher list.
     */
    suspend fun getVouchers(request: GetVouchersRequest): Result<List<VoucherRemoteEntity>>
    suspend fun removeVoucher(request: RemoveVoucherRequest): Result<ApiResponse<RemoveVoucherResponse>>
    suspend fun applyVoucher(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>>
    /**
     * Shares its request and response types with applyVoucher, matching the separate hash and
     * series endpoints.
     */
    suspend fun applyVoucherSeries(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>>
    /**
     * Returns one voucher entity, wrapped the same way as getVoucher.
     */
    suspend fun addVoucher(request: AddVoucherRequest): Result<ApiResponse<VoucherRemoteEntity>>
}
