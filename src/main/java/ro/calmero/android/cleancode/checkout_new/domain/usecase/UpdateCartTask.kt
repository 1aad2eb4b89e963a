/*
 * Sends updated checkout parameters to the data source and returns the refreshed cart response
 * after the inherited doChecks.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParams

class UpdateCartTask(private val repo: CheckoutDataSource, errorHandler: ErrorHandler) :
    SingleUseCaseWithErrorHandler<GetCartResponse, CheckoutRequestParams>(errorHandler) {

    override fun buildUseCaseSingle(params: CheckoutRequestParams?): Single<GetCartResponse> {
        // Only the parameters field of CheckoutRequestParams is forwarded; a null argument throws
        // IllegalArgumentException while building, before any request is made.
        return params?.let {
            repo.updateCart(it.parameters).doChecks()
        } ?:
            throw IllegalArgumentException("Params cannot be null.")
    }
}
