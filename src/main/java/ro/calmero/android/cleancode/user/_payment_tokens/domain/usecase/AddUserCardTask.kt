/*
 * Saves a payment token for an order. The order id and ref from Params go to the repository's
 * addPaymentToken, and the result passes through doChecks. The ErrorHandler is handed on to the
 * base use case.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.responses.SavePaymentTokenResponse

class AddUserCardTask(
    private val repo: UserPaymentTokensDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<SavePaymentTokenResponse, AddUserCardTask.Params?>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<SavePaymentTokenResponse> {
        // Null params throws IllegalArgumentException while the Single is being built, before any
        // request. Null fields inside Params are passed on unchanged.
        return params?.run {
            repo.addPaymentToken(orderId, ref)
                    .doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")
    }

    data class Params(
        val orderId: String?,
        val ref: String?)
}
