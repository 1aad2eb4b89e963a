/*
 * Builds a Single that asks the user data source to unlink the account from the named social
 * provider, with the repository result passed through the inherited doChecks() before it reaches
 * subscribers.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.SuccessResponse

class UnlinkToSocialProviderTask(
    private val repo: UserDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<SuccessResponse, UnlinkToSocialProviderTask.Params>(errorHandler) {
    /**
     * Null params throw IllegalArgumentException at build time, before any Single exists or any
     * request is made.
     */
    override fun buildUseCaseSingle(params: Params?): Single<SuccessResponse> =
        params?.let { params ->
            val useCaseSingle = repo.unlinkAccountToSocialProviderRx(params.socialProvider)
            useCaseSingle.doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val socialProvider: String)
}
