/*
 * Sets a guest user's password by passing the password and its confirmation from Params to the
 * data source, returning that call's Single after doChecks.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout.thank_you_page.data.source.ThankYouPageDataSource
import ro.calmero.android.responses.SuccessResponse

class SetGuestPasswordTaskRX(
    private val repo: ThankYouPageDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<SuccessResponse, SetGuestPasswordTaskRX.Params>(errorHandler) {
    
    /**
     * Null params throw IllegalArgumentException while building, before any Single exists.
     */
    override fun buildUseCaseSingle(params: Params?): Single<SuccessResponse> =
        params?.let { repo.setGuestUserPassword(it.password, it.passwordConfirmation).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null.")
    
    data class Params(val password: String, val passwordConfirmation: String)
}
