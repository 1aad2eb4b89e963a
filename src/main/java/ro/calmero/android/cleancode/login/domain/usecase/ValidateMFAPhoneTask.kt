/*
 * Builds a Single use case that validates an MFA phone code through the repository. The code comes
 * in Params, the error handler goes to the base class, and the repository's Single is passed
 * through doChecks() before it is returned.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class ValidateMFAPhoneTask (
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<ValidateMFACodeResponse, ValidateMFAPhoneTask.Params>(errorHandler) {

    data class Params(val mfaCode: String)

    /**
     * Null params throw IllegalArgumentException while the Single is being built, so the
     * repository is never called.
     */
    override fun buildUseCaseSingle(params: Params?): Single<ValidateMFACodeResponse> =
        params?.run { repo.validateMFAPhone(mfaCode).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null")
}
