/*
 * Declares the order contract that OrderGatewayModule binds to OrderGateway: voucher operations,
 * showroom reservation, Google Pay readiness and payment data, and setting a guest user's
 * password. Most calls are suspend functions returning a Kotlin Result, so callers read success or
 * failure from the Result. Vouchers can be read three ways: as a plain list, as the full
 * ApiResponse, or as a SharedFlow of lists. loadGooglePaymentData is the one call that is neither
 * suspend nor Result-wrapped; it hands back a Play services Task that the caller must listen to.
 */
package ro.calmero.android.data_sdk.order

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.SharedFlow
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.domain.ShowroomReservation
import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VouchersResponse

interface OrderGatewayApi {

    suspend fun addVoucher(
        addVoucherRequest: AddVoucherRequest
    ): Result<ApiResponse<Voucher>>

    suspend fun applyVoucher(
        applyVoucherRequest: ApplyVoucherRequest
    ): Result<ApiResponse<ApplyVoucherResponse>>

    /**
     * Takes the same ApplyVoucherRequest type as applyVoucher and returns the same response type,
     * so callers pick the method, not the request shape, to apply a series.
     */
    suspend fun applyVoucherSeries(
        applySeriesVoucherRequest: ApplyVoucherRequest
    ): Result<ApiResponse<ApplyVoucherResponse>>

    suspend fun removeVoucher(
        removeVoucherRequest: RemoveVoucherRequest
    ): Result<ApiResponse<RemoveVoucherResponse>>

    suspend fun getVoucher(
        getVoucherRequest: GetVoucherRequest
    ): Result<ApiResponse<Voucher>>

    /**
     * Unlike getVouchersResponse, the success value is the bare list, with no ApiResponse wrapper
     * around it.
     */
    suspend fun getVouchers(
        getVouchersRequest: GetVouchersRequest
    ): Result<List<Voucher>>

    suspend fun getVouchersResponse(
        getVouchersRequest: GetVouchersRequest
    ): Result<ApiResponse<VouchersResponse>>

    /**
     * Not a suspend call: it returns a SharedFlow straight away, and voucher lists arrive only
     * while the caller collects it.
     */
    fun getVouchersSharedFlow(
        getVouchersRequest: GetVouchersRequest
    ): SharedFlow<List<Voucher>>

    suspend fun reserveProductInShowroom(
        request: GetShowroomReservationRequest
    ): Result<ApiResponse<ShowroomReservation>>

    suspend fun isGooglePayReadyToPay(
        request: GooglePayReadyToPayRequestExternal
    ): Result<Boolean>

    /**
     * Returns a Task rather than a Result, so failures surface through the Task's listeners and
     * not through a Kotlin Result.
     */
    fun loadGooglePaymentData(
        request: LoadGoogleExternalPaymentDataRequest
    ): Task<PaymentData>
    /**
     * The success value is typed Any, so callers can learn only whether the call succeeded, not a
     * typed payload.
     */
    suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any>

    suspend fun cleanup()
}
