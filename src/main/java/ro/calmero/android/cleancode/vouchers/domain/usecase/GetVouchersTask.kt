/*
 * Builds the Rx Single that loads the voucher list from the repository, running it through the
 * error-handling use case base class with doChecks() applied.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource

class GetVouchersTask(private val repo: VouchersDataSource, errorHandler: ErrorHandler) :
        SingleUseCaseWithErrorHandler<VouchersResponse, GetVouchersTask.Params>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<VouchersResponse> {
        // Unlike the details task, null params are accepted and simply send a null referer to the
        // repository.
        return repo.getVouchers(params?.headerReferer).doChecks()
    }

    data class Params(val headerReferer: String?)
}
