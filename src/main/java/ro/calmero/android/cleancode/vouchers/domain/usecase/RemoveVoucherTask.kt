/*
 * Removes the voucher identified by a hash through the data source, returning the repository
 * Single after the base class's doChecks. Requires a non-null error handler.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.responses.DeleteVoucher

class RemoveVoucherTask(
    private val repo: VouchersDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<DeleteVoucher, RemoveVoucherTask.Params>(errorHandler) {

    data class Params(val voucherHash: String)

    override fun buildUseCaseSingle(params: Params?): Single<DeleteVoucher> {
        /**
         * Null params throw IllegalArgumentException while the Single is built, so no remove
         * request is sent.
         */
        return params?.let { repo.removeVoucher(it.voucherHash).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null.")
    }
}
