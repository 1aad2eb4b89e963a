/*
 * Use case that asks the payment tokens repository to update a card's name. It passes the
 * resulting Single through the inherited doChecks, using the error handler given to the base
 * class.
 */
package ro.calmero.android.cleancode.checkout.payment.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository

class UpdatePaymentCardNameTask(
    private val userPaymentCardsRepository: UserPaymentTokensRepository,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<PaymentCardNameUpdateResponse, UpdatePaymentCardNameTask.Params>(errorHandler) {

    data class Params(val paymentCardId: String, val paymentCardName: String)

    /**
     * A null params throws IllegalArgumentException right away while the Single is being built,
     * instead of producing a Single that emits an error.
     */
    override fun buildUseCaseSingle(params: Params?): Single<PaymentCardNameUpdateResponse> {
        when (params) {
            null -> {
                throw IllegalArgumentException("params can not be null")
            }
            else -> {
                val updateSingle = userPaymentCardsRepository.updatePaymentCardName(
                        params.paymentCardId, params.paymentCardName)
                return updateSingle.doChecks()
            }
        }
    }
}
