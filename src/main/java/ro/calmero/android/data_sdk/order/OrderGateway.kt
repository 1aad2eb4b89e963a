/*
 * Routes order-related calls to four repositories: vouchers, Google Pay external payment, showroom
 * reservation and thank-you-page guest password. Each method hands its request straight to one
 * repository and returns that repository's result unchanged, with no mapping, caching or error
 * handling here. Any state lives in the repositories, so callers share whatever those repositories
 * keep.
 */
package ro.calmero.android.data_sdk.order

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.SharedFlow
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentRepository
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest
import ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationRepository
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.data_sdk.order.showroomreservation.domain.ShowroomReservation
import ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageRepository
import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword
import ro.calmero.android.data_sdk.order.voucher.VoucherRepository
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VouchersResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With Singleton scope, each injection component holds one instance, so all callers in that
 * component share the same four repository instances.
 */
@Singleton
class OrderGateway @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val externalPaymentRepository: ExternalPaymentRepository,
    private val showroomReservationRepository: ShowroomReservationRepository,
    private val thankYouPageRepository: ThankYouPageRepository,
) : OrderGatewayApi {

    /**
     * Only the voucher repository is cleaned up; the external payment, showroom reservation and
     * thank-you-page repositories are not touched by this call.
     */
    override suspend fun cleanup() {
        voucherRepository.cleanup()
    }

    /**
     * Returns vouchers as a plain list, while the two methods below expose the same request as a
     * shared flow or as the full ApiResponse.
     */
    override suspend fun getVouchers(request: GetVouchersRequest): Result<List<Voucher>> {
        return voucherRepository.getVouchers(request)
    }

    /**
     * Not suspending: the SharedFlow comes back at once and values arrive only as the repository
     * emits them, so collectors may see several lists over time.
     */
    override fun getVouchersSharedFlow(request: GetVouchersRequest): SharedFlow<List<Voucher>> {
        return voucherRepository.getVouchersSharedFlow(request)
    }

    override suspend fun getVouchersResponse(request: GetVouchersRequest): Result<ApiResponse<VouchersResponse>> {
        return voucherRepository.getVouchersResponse(request)
    }

    override suspend fun getVoucher(request: GetVoucherRequest): Result<ApiResponse<Voucher>> {
        return voucherRepository.getVoucher(request)
    }

    override suspend fun addVoucher(request: AddVoucherRequest): Result<ApiResponse<Voucher>> {
        return voucherRepository.addVoucher(request)
    }

    /**
     * Has the same request and response types as applyVoucher but goes to a separate repository
     * method.
     */
    override suspend fun applyVoucherSeries(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return voucherRepository.applyVoucherSeries(request)
    }

    override suspend fun applyVoucher(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return voucherRepository.applyVoucher(request)
    }

    override suspend fun removeVoucher(request: RemoveVoucherRequest): Result<ApiResponse<RemoveVoucherResponse>> {
        return voucherRepository.removeVoucher(request)
    }

    override suspend fun isGooglePayReadyToPay(request: GooglePayReadyToPayRequestExternal): Result<Boolean> {
        return externalPaymentRepository.isGooglePayReadyToPay(request)
    }

    /**
     * Returns a Play Services Task rather than suspending, so the caller must add listeners to it
     * or await it to get the PaymentData.
     */
    override fun loadGooglePaymentData(request: LoadGoogleExternalPaymentDataRequest): Task<PaymentData> {
        return externalPaymentRepository.loadGooglePaymentData(request)
    }

    /**
     * The success value is typed Any, so callers should rely only on success or failure, not on
     * the payload's shape.
     */
    override suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any> {
        return thankYouPageRepository.setGuestUserPassword(request)
    }

    override suspend fun reserveProductInShowroom(request: GetShowroomReservationRequest): Result<ApiResponse<ShowroomReservation>> {
        return showroomReservationRepository.reserveProductInShowroom(request)
    }
}
