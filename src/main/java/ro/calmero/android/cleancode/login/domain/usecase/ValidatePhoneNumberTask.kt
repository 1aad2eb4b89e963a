/*
 * Builds a Single use case that validates a phone with the code given in Params. Once validation
 * succeeds, it asks the user repository to refresh user data. The error handler goes to the base
 * class.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource
import ro.calmero.android.cleancode.user.data.source.UserDataSource

class ValidatePhoneNumberTask(
    private val repo: UserLoginDataSource,
    private val userRepository: UserDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<ValidateMFACodeResponse, ValidatePhoneNumberTask.Params>(errorHandler) {

    data class Params(val mfaCode: String)

    /**
     * The refresh is chained after doChecks(), so it runs only when that checked Single succeeds.
     * Null params throw IllegalArgumentException before either repository is called.
     */
    override fun buildUseCaseSingle(params: Params?): Single<ValidateMFACodeResponse> =
        params?.run { repo.validatePhone(mfaCode).doChecks().doOnSuccess { userRepository.refreshUserData() } }
            ?: throw IllegalArgumentException("Params cannot be null")
}
