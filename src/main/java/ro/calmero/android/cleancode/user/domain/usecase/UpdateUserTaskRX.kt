/*
 * Builds a Single that sends an edited User to the user data source and emits the update response
 * after the inherited doChecks() step.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UpdateUserDetailsResponse

class UpdateUserTaskRX(
    private val repo: UserDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<UpdateUserDetailsResponse, UpdateUserTaskRX.Params>(
    errorHandler
) {
    /**
     * Null params raise IllegalArgumentException synchronously, so no request is made. The User
     * object is handed to the repository exactly as received.
     */
    override fun buildUseCaseSingle(params: Params?): Single<UpdateUserDetailsResponse> =
        params?.let { params ->
            val useCaseSingle = repo.updateUser(params.updatedUser)
            useCaseSingle.doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val updatedUser: User)
}
