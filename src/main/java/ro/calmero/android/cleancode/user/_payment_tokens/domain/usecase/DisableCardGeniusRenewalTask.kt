package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.responses.SavePaymentTokenResponse

class DisableCardGeniusRenewalTask
(
    private val repo: UserPaymentTokensDataSource,
    errorHandler: ErrorHandler?
) :

    SingleUseCaseWithErrorHandler<SavePaymentTokenResponse, DisableCardGeniusRenewalTask.Params
            >(errorHandler) {

    data class Params(val subscriptionId: String)

    /**
     * Builds the single use case observable
     * @param params The params needed to call the repository method
     * @return A Single that will be dispatched to subscribers after the repository method is called to execute logic
     */
    override fun buildUseCaseSingle(params: Params?): Single<SavePaymentTokenResponse> {
        /**
         * Fails fast with IllegalArgumentException on null params, so subscriptionId is always
         * present for the call below.
         */
        requireNotNull(params) { "Params cannot be null" }
        /**
         * A null result from doChecks is turned into IllegalArgumentException, so callers never
         * get a null Single.
         */
        return repo.disableCardGeniusRenewal(params.subscriptionId).doChecks()
            ?: throw IllegalArgumentException("Params cannot be null")
    }

}
