/*
 * Builds a Single that sends a password to the user data source for validation and emits the
 * wrapped ValidatePasswordResponse once it has passed the inherited doChecks().
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse
import ro.calmero.android.cleancode.user.data.source.UserDataSource

class ValidatePasswordTask(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<ValidatePasswordResponse>, ValidatePasswordTask.Params>(
    responseChecks, failureChecks
) {

    /**
     * Null params throw IllegalArgumentException when the Single is built, before the repository
     * is called. The password string is passed on with no local check, so empty input reaches the
     * repository.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ValidatePasswordResponse>> =
        params?.let { params ->
            val useCaseSingle = repo.validatePassword(params.password)
            useCaseSingle.doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val password: String)
}
