/*
 * Wraps the thank-you page data source's genius trial request as a use case that returns the trial
 * details as an Rx Single. The caller's token, order and ref are passed through, and the result
 * goes through doChecks from the error-handling base class.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.cleancode.checkout.thank_you_page.data.source.ThankYouPageDataSource

class ApplyGeniusTrialTask(
    private val repo: ThankYouPageDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<GeniusTrialDetails, ApplyGeniusTrialTask.Params>(errorHandler) {

    data class Params(
        val tokenId: String,
        val orderId: String,
        val ref: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<GeniusTrialDetails> =
        params?.let {
            repo.applyGeniusTrial(it.tokenId, it.orderId, it.ref)
                .doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")
}
