/*
 * Fetches the installment options for a card id, cart total and optional card type. A fixed entry
 * is always placed at the head, so the emitted list is never empty, even when the repository
 * returns no options.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.responses.GetCardInfoResponse.Installment

class GetCardInstallmentsTask(
    private val repo: UserPaymentTokensDataSource
) : SingleUseCaseWithChecks<List<Installment>, GetCardInstallmentsTask.Params?>() {

    override fun buildUseCaseSingle(params: Params?): Single<List<Installment>> {
        // For example, two fetched options become three items: Installment(1, -1.0), then the two
        // fetched options in their original order. Null params throws instead.
        return params?.run {
            repo.getCardInstallments(id, cartTotal, cardType)
                .map {
                    // Single-installment entry goes first, ahead of the fetched options
                    mutableListOf(Installment(1, -1.0)).apply { addAll(it) }.toList()
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * cardType defaults to null and is passed to the repository as is.
     */
    data class Params(
        val id: Int,
        val cartTotal: Double,
        val cardType: String? = null
    )
}
