/*
 * Reads the stored user through the callback-based UseCaseWithChecks base: the offline repository
 * result is unwrapped to its inner User and passed to the use-case callback, and a repository
 * failure is forwarded unchanged as an error.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode._common.utils.UseCaseWithChecks
import ro.calmero.android.cleancode.user.data.source.UserRepository
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse

class GetUserOfflineTask(
    private val userRepository: UserRepository,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : UseCaseWithChecks<UseCase.RequestValues, GetUserOfflineTask.ResponseValue>(responseChecks, failureChecks) {
    /**
     * requestValues is ignored; the result depends only on what the repository holds.
     */
    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        userRepository.getUserOffline(object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {
            override fun onDataLoaded(dataSourceResponse: DataSourceResponse<UserDetailsResponse>) {
                // The User is nullable, so a loaded response without a body or user still reports
                // success, with a null user.
                useCaseCallback.onSuccess(ResponseValue(dataSourceResponse.data?.data))
            }

            override fun onDataNotAvailable(failReason: Throwable) {
                useCaseCallback.onError(failReason)
            }
        })
    }

    class ResponseValue(val user: User?) : UseCase.ResponseValue
}
