/*
 * Applies a campaign to the cart as a Completable, passing the campaign id and an optional voucher
 * to CartDataSource.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.cart.data.source.CartDataSource

class ApplyGeniusCampaignTask(private val repo: CartDataSource) :
    CompletableUseCase<ApplyGeniusCampaignTask.Params>() {

    /**
     * Null params make this method throw IllegalArgumentException instead of returning a
     * Completable.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let {
            repo.applyGeniusCampaignToCart(it.campaignId, it.voucher)
        } ?: throw IllegalArgumentException("Params cannot be null!")


    data class Params(val campaignId: String, val voucher: String?)
}
