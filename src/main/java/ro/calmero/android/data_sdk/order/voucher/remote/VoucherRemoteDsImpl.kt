package ro.calmero.android.data_sdk.order.voucher.remote

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VouchersResponseRemoteEntity

/**
 * Implementation of [VoucherRemoteDS] that handles remote API calls for vouchers.
 * Uses the [VoucherApiService] for network calls.
 */
@Singleton
internal class VoucherRemoteDsImpl @Inject internal constructor(
    private val voucherApiService: VoucherApiService
) : VoucherRemoteDS {

    /**
     * Retrieves the full vouchers response.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request Server request (contains headerReferer and source area).
     * @return The vouchers response wrapped in a [Result].
     */
    override suspend fun getVouchersResponse(request: GetVouchersRequest): Result<ApiResponse<VouchersResponseRemoteEntity>> {
        // The raw ApiResponse is passed through unchanged, so callers keep any fields beside data
        // that the list-only variant below discards.
        return GenericResultApiHelper.makeApiCall {
            // Same endpoint and arguments as getVouchers; the two methods differ only in how much
            // of the response reaches the caller.
            voucherApiService.getVouchers(
                headerReferer = request.headerReferer,
                sourceArea = request.sourceArea?.value,
            )
        }
    }

    /**
     * Retrieves a list of vouchers.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @return List of vouchers (empty when the response has none) wrapped in a [Result].
     */
    override suspend fun getVouchers(request: GetVouchersRequest): Result<List<VoucherRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            // Unlike getVouchersResponse, the ApiResponse wrapper is dropped here and only its
            // list is kept. A missing data payload or a null vouchers field both become an empty
            // list, so callers cannot tell "no vouchers" from "no data".
            voucherApiService.getVouchers(
                headerReferer = request.headerReferer,
                sourceArea = request.sourceArea?.value,
            ).data?.vouchers ?: emptyList()
        }
    }

    /**
     * Retrieves a specific voucher by its ID.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request The remote getVoucher request (contains voucherId)
     * @return The voucher response, wrapped in a [Result]
     */
    override suspend fun getVoucher(request: GetVoucherRequest): Result<ApiResponse<VoucherRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            // sourceArea is optional: a null area is sent as null rather than replaced with a
            // default value.
            voucherApiService.getVoucher(
                voucherId = request.voucherId,
                headerReferer = request.headerReferer,
                sourceArea = request.sourceArea?.value,
            )
        }
    }

    /**
     * Adds a voucher by its code and returns the added voucher data.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request The REST request (contains voucherCode)
     * @return The added voucher, wrapped in a [Result]
     */
    override suspend fun addVoucher(request: AddVoucherRequest): Result<ApiResponse<VoucherRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            // Unlike the other calls, adding by code sends no headerReferer, even if the request
            // carries one.
            voucherApiService.addVoucher(
                voucherCode = request.voucherCode,
                sourceArea = request.sourceArea?.value,
            )
        }
    }

    /**
     * Applies a voucher series.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request The remote apply voucher series request (contains voucherHash)
     * @return The apply voucher response, wrapped in a [Result]
     */
    override suspend fun applyVoucherSeries(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return GenericResultApiHelper.makeApiCall {
            // The series variant also omits headerReferer, while applyVoucher below sends it for
            // the same request type.
            voucherApiService.applyVoucherSeries(
                voucherSeries = request.voucherHash,
                sourceArea = request.sourceArea?.value
            )
        }
    }

    /**
     * Applies a voucher.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request The remote apply voucher request (contains voucherHash)
     * @return The apply voucher response, wrapped in a [Result]
     */
    override suspend fun applyVoucher(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return GenericResultApiHelper.makeApiCall {
            // Both apply methods share ApplyVoucherRequest and ApplyVoucherResponse and differ
            // only in the service endpoint and whether the referer is forwarded.
            voucherApiService.applyVoucher(
                voucherHash = request.voucherHash,
                headerReferer = request.headerReferer,
                sourceArea = request.sourceArea?.value,
            )
        }
    }

    /**
     * Removes a voucher.
     * Uses [GenericResultApiHelper] for safe API calls.
     *
     * @param request The remote remove voucher request
     * @return The remove voucher response, wrapped in a [Result]
     */
    override suspend fun removeVoucher(request: RemoveVoucherRequest): Result<ApiResponse<RemoveVoucherResponse>> {
        return GenericResultApiHelper.makeApiCall {
            // Removal is keyed by voucherHash, the same identifier the apply calls use, not by the
            // voucherId used in getVoucher.
            voucherApiService.removeVoucher(
                voucherHash = request.voucherHash,
                headerReferer = request.headerReferer,
                sourceArea = request.sourceArea?.value,
            )
        }
    }
}
