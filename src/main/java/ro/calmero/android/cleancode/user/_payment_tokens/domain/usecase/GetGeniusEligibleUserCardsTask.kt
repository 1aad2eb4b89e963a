package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource

/**
 * Checks which of the user's saved cards are eligible for Genius
 */
class GetGeniusEligibleUserCardsTask
(
    private val repo: UserPaymentTokensDataSource,
    errorHandler: ErrorHandler?
) :

    SingleUseCaseWithErrorHandler<GeniusEligibleUserCardsResponse, GetGeniusEligibleUserCardsTask.Params
        >(errorHandler) {

    data class Params(val subscriptionId: String)

    /**
     * Builds the single use case observable
     * @param params The params needed to call the repository method
     * @return A Single that will be dispatched to subscribers after the repository method is called to execute logic
     */
    override fun buildUseCaseSingle(params: Params?): Single<GeniusEligibleUserCardsResponse> {
        /**
         * Params must be non-null even though subscriptionId is not passed on, so callers still
         * have to supply one.
         */
        requireNotNull(params) { "Params cannot be null" }
        /**
         * The repository call takes no arguments; a null from doChecks throws
         * IllegalArgumentException instead of returning null.
         */
        return repo.geniusCheckEligibleUserCards().doChecks()
            ?: throw IllegalArgumentException("Params cannot be null")
    }

}
