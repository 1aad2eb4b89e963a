/*
 * Updates a saved card by sending the card id, default flag and optional order id to the
 * repository's updateCardInfo. It then applies mapBody to produce an
 * OperationsOnOnlinePaymentTokensResponse. Errors are handled through the ErrorHandler given to
 * the base class.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse

/**
 * The repository is a public val here, while the sibling tasks keep it private.
 */
class UpdateCardDetailsTask(
    val repo: UserPaymentTokensDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<OperationsOnOnlinePaymentTokensResponse, UpdateCardDetailsTask.Params?>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<OperationsOnOnlinePaymentTokensResponse> {
        // Null params throws IllegalArgumentException synchronously when the Single is built.
        return params?.run {
            repo.updateCardInfo(cardId, isDefault, orderId)
                .mapBody()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * orderId defaults to null and is forwarded to updateCardInfo unchanged.
     */
    data class Params(
        val cardId: String,
        val isDefault: Boolean,
        val orderId: String? = null
    )
}
