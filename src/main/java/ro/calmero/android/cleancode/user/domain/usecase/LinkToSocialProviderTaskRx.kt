/*
 * Links the user's account to a social provider through the repository's Rx call, and the base
 * class is given the optional error handler.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.SuccessResponse

class LinkToSocialProviderTaskRx(
    private val repo: UserDataSource,
    val errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<SuccessResponse, LinkToSocialProviderTaskRx.Params>(errorHandler = errorHandler) {

    data class Params(val oauthToken: String, val socialProvider: String)

    override fun buildUseCaseSingle(params: Params?): Single<SuccessResponse> {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        /**
         * The repository takes the provider first and the token second, the reverse of the order
         * in Params.
         */
        return repo.linkAccountToSocialProviderRx(params.socialProvider, params.oauthToken)
            .doChecks()
    }
}
