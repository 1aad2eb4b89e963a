/*
 * Runs the GDPR age-status update through the callback-style UseCase: the repository call receives
 * an anonymous LoadDataCallback that turns its two outcomes into calls on useCaseCallback.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.user.data.source.UserRepository
import ro.calmero.android.responses.UpdateUserDetailsResponse

class UpdateAgeStatusGDPRTask(
    private val userRepository: UserRepository
) : UseCase<UpdateAgeStatusGDPRTask.RequestValues, UseCase.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues) {
        userRepository.updateAgeStatusGDPR(
            requestValues.ageStatusGDPR,
            object : LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> {
                override fun onDataLoaded(dataSourceResponse: DataSourceResponse<UpdateUserDetailsResponse>) {
                    // The loaded response is dropped and success is reported with an empty
                    // ResponseValue, so callers learn only that the update finished.
                    useCaseCallback.onSuccess(object : UseCase.ResponseValue {})
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    // The failure reason, which may be null, is forwarded to the caller unchanged.
                    useCaseCallback.onError(failReason)
                }
            })
    }

    class RequestValues(internal val ageStatusGDPR: Int) : UseCase.RequestValues
}
