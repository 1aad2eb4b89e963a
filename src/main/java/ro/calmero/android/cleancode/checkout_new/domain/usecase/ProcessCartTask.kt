/*
 * Submits the cart for processing, sending the request parameters to a path that depends on
 * whether card payment is selected, and returns the response after the inherited doChecks.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource
import ro.calmero.android.responses.CartProcessResponse

class ProcessCartTask(private val repo: CheckoutDataSource, errorHandler: ErrorHandler) :
    SingleUseCaseWithErrorHandler<CartProcessResponse, ProcessCartTask.Params>(errorHandler) {

    data class Params(private val isCardPaymentSelected: Boolean, val requestParams: Map<String, String>) {

        /**
         * Card payment gives "/token", anything else an empty path; for example Params(true, m)
         * yields "/token" and Params(false, m) yields "".
         */
        val requestTokenPath: String
            get() {
                return if (isCardPaymentSelected) {
                    "/token"
                } else {
                    ""
                }
            }
    }

    override fun buildUseCaseSingle(params: Params?): Single<CartProcessResponse> {
        // Null params throws while the Single is being built, not as an error emitted by it.
        return params?.let {
            repo.processCart(it.requestTokenPath, it.requestParams).doChecks()
        } ?:
            throw IllegalArgumentException("Params cannot be null")
    }
}
