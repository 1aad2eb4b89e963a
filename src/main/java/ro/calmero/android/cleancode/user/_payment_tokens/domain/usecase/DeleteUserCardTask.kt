/*
 * Deletes a saved card by id through the repository and applies doChecks to the response. It then
 * runs ClearEmagPayCacheTask, but only after the deletion succeeds.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.responses.SuccessResponse

class DeleteUserCardTask(
    private val repo: UserPaymentTokensDataSource,
    private val clearEmagPayCacheTask: ClearEmagPayCacheTask,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<SuccessResponse, DeleteUserCardTask.Params?>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<SuccessResponse> {
        // Null params throws while the Single is being built, rather than being emitted as an
        // error.
        return params?.run {
            repo.deleteUserCard(cardId)
                    .doChecks()
                    .doOnSuccess {
                        clearEmagPayCacheTask.execute()
                    }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val cardId: String)
}
