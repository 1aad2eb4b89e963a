/*
 * Validates a checkout step by passing the request parameters to the data source and returning its
 * validation response after the inherited doChecks.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParams
import ro.calmero.android.responses.ValidateCheckoutStepResponse

class ValidateCartTask(private val repo: CheckoutDataSource, errorHandler: ErrorHandler) :
    SingleUseCaseWithErrorHandler<ValidateCheckoutStepResponse, CheckoutRequestParams>(errorHandler) {

    override fun buildUseCaseSingle(params: CheckoutRequestParams?): Single<ValidateCheckoutStepResponse> {
        // Null params throws IllegalArgumentException when the Single is built, so no validation
        // request is sent.
        return params?.let { repo.validateCart(it.parameters).doChecks() } ?:
            throw IllegalArgumentException("Params are null")
    }

}
