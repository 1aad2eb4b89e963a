/*
 * Answers whether the data source's voucher list holds at least one voucher whose usable flag is
 * set. The params are ignored.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource

class HasValidVouchersTask(
    private val repo: VouchersDataSource
) : SingleUseCase<Boolean, Any>() {

    override fun buildUseCaseSingle(params: Any?): Single<Boolean> {
        // If data or vouchers is null, any is never evaluated, and the nullable result goes
        // through normalize to become the emitted Boolean.
        return repo.getVouchers().map { response ->
            response.data?.vouchers
                ?.any { it.usable }.normalize()
        }
    }
}
