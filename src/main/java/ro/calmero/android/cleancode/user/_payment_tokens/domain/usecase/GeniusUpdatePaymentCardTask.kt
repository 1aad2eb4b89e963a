package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.responses.SavePaymentTokenResponse

class GeniusUpdatePaymentCardTask
    (
    private val repo: UserPaymentTokensDataSource,
    errorHandler: ErrorHandler?
) :

    SingleUseCaseWithErrorHandler<SavePaymentTokenResponse, GeniusUpdatePaymentCardTask.Params
            >(errorHandler) {

    data class Params(val subscriptionId: String,
                      val tokenId: String
    )

    /**
     * Builds the single use case observable
     * @param params The params needed to call the repository method
     * @return A Single that will be dispatched to subscribers after the repository method is called to execute logic
     */
    override fun buildUseCaseSingle(params: Params?): Single<SavePaymentTokenResponse> {
        /**
         * Both ids must arrive together; a null params throws IllegalArgumentException before any
         * repository call.
         */
        requireNotNull(params) { "Params cannot be null" }
        /**
         * The argument order matters: subscriptionId first, then tokenId. A null from doChecks
         * becomes IllegalArgumentException.
         */
        return repo.geniusUpdatePaymentCard(params.subscriptionId, params.tokenId).doChecks()
            ?: throw IllegalArgumentException("Params cannot be null")
    }

}
