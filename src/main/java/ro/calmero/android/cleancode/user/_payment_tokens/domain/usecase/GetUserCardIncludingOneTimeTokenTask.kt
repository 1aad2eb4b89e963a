/*
 * Zips two repository Singles into one list of the user's cards. The saved cards come first,
 * followed by one-time-token cards, which are included only when isOttCardEnabled is true. A
 * failure of the one-time source becomes an empty list. A failure of the saved-cards call fails
 * the whole result.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource

class GetUserCardIncludingOneTimeTokenTask(
    private val repo: UserPaymentTokensDataSource,

    private val isOttCardEnabled: Boolean
) : SingleUseCaseWithChecks<List<PaymentCardEntity>, Any?>() {

    override fun buildUseCaseSingle(params: Any?): Single<List<PaymentCardEntity>> {
        val remoteUserCards = repo.getUserCards()
        // getOneTimeTokenPaymentCard() is called whatever the flag says. takeIf only drops the
        // returned Single when the flag is off, and Single.just(listOf()) takes its place.
        val ottUserCard = repo.getOneTimeTokenPaymentCard()
            .takeIf { isOttCardEnabled }
            ?.onErrorReturnItem(listOf())

        return Single.zip(
            remoteUserCards,
            ottUserCard ?: Single.just(listOf())
        ) { userCards, oneTimeTokenCards ->
            // One-time-token cards are appended as copies flagged as one-time
            userCards.plus(oneTimeTokenCards.map {
                // For example, 2 saved cards plus 1 one-time card gives 3 entries, and only the
                // last has isOneTime set to true.
                it.copy().apply {
                    isOneTime = true
                }
            })
        }
    }
}
