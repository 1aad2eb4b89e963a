/*
 * Returns the user's saved cards straight from the repository. The params are ignored, and no
 * one-time-token cards are added.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource

class GetUserCardsTask(
    private val repo: UserPaymentTokensDataSource
) : SingleUseCaseWithChecks<List<PaymentCardEntity>, Any?>() {

    override fun buildUseCaseSingle(params: Any?): Single<List<PaymentCardEntity>> {
        return repo.getUserCards()
    }
}
