/*
 * Builds the Rx Single that loads one voucher's details from the repository, running it through
 * the error-handling use case base class with doChecks() applied.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource

class GetVoucherDetailsTask(private val repo: VouchersDataSource, errorHandler: ErrorHandler) :
        SingleUseCaseWithErrorHandler<VoucherDetailsResponse, GetVoucherDetailsTask.Params>(
                errorHandler
        ) {

    override fun buildUseCaseSingle(params: Params?): Single<VoucherDetailsResponse> {
        // Params are required: null params throw before any Single is built, while the voucher id
        // and optional referer go straight to the repository.
        return params?.let { repo.getVoucherDetails(it.voucherId, it.headerReferer).doChecks() }
                ?: throw IllegalArgumentException("Params cannot be null.")
    }

    data class Params(val voucherId: String, val headerReferer: String? = null)
}
