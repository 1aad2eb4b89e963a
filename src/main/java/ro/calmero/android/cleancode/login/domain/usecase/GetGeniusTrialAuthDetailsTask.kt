/*
 * Fetches trial auth details for an optional appId and unwraps the payload: the repository Single
 * goes through doChecks and is then mapped to its data field. The error handler is only forwarded
 * to the superclass.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsData
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class GetGeniusTrialAuthDetailsTask(
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<GeniusTrialAuthDetailsData, GetGeniusTrialAuthDetailsTask.Params>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<GeniusTrialAuthDetailsData> {
        // A null Params sends a null appId rather than failing, while null data becomes an
        // IllegalStateException in the stream.
        return repo.getGeniusTrialAuthDetails(params?.appId).doChecks()
            .map { response ->
                response.data ?: throw IllegalStateException("Response data is null")
            }
    }

    data class Params(val appId: String?)
}
