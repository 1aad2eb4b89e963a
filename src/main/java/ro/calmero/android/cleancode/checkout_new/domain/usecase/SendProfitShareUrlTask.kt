/*
 * Sends a profit share hash and click id to the data source as a Completable, with no result
 * beyond completion.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class SendProfitShareUrlTask(private val repo: CheckoutDataSource) : CompletableUseCase<SendProfitShareUrlTask.Params>() {

    data class Params(val hash: String, val clickId: String)

    override fun buildUseCaseCompletable(params: Params?): Completable {
        /**
         * Null params throws immediately rather than producing a failed Completable.
         */
        return params?.let { repo.sendProfitShareUrl(it.hash, it.clickId) } ?:
                throw IllegalArgumentException("Params cannot be null.")
    }
}
