/*
 * Requests the cart for an optional reference and returns the data source's Single after the
 * inherited doChecks.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class GetCartTaskRx(
    private val repo: CheckoutDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<GetCartResponse, GetCartTaskRx.Params>(errorHandler) {

    data class Params(val ref: String?)

    override fun buildUseCaseSingle(params: Params?): Single<GetCartResponse> {
        /**
         * A null Params and a Params with a null ref both pass null to getCart.
         */
        return repo.getCart(params?.ref).doChecks()
    }
}
