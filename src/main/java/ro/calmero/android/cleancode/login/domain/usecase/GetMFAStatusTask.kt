/*
 * Reads MFA status from the repository, runs doChecks on the Single, then maps the response to its
 * data field. Params are ignored, and the error handler is only forwarded to the superclass.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusData
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class GetMFAStatusTask(
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<MfaStatusData, Any>(errorHandler) {
    override fun buildUseCaseSingle(params: Any?): Single<MfaStatusData> {
        // Missing data fails the stream with IllegalStateException instead of emitting null.
        return repo.getMFAStatus().doChecks()
            .map { response ->
                response.data ?: throw IllegalStateException("Response data is null")
            }
    }
}
