/*
 * Wraps the repository's callback-based offline user lookup in an RxJava Single, which emits the
 * loaded user details on success and fails when the data is not available.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.UserDetailsResponse

class GetUserOfflineTaskRX(private val repo: UserDataSource) :
    SingleUseCaseWithChecks<UserDetailsResponse, Any>() {
    override fun buildUseCaseSingle(params: Any?): Single<UserDetailsResponse> = Single.create<
            UserDetailsResponse>
    { emitter ->
        repo.getUserOffline(object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {
            override fun onDataLoaded(data: DataSourceResponse<UserDetailsResponse>) {
                if (emitter.isDisposed) return
                emitter.onSuccess(data.data)
            }

            // Like the success callback, this skips emitting once the subscriber has disposed, and
            // a null fail reason is replaced with a bare Throwable so the Single still fails.
            override fun onDataNotAvailable(failReason: Throwable?) {
                if (emitter.isDisposed) return
                emitter.onError(failReason ?: Throwable())
            }
        })
    }

}
