/*
 * Performs an email login by wrapping the callback-based UserDataSource.loginWithEmail in an
 * RxJava Single, so each subscription makes a fresh repository call. On loaded data it clears the
 * wishlist and cart caches, runs the response checks and then emits the data. On failure it runs
 * the failure checks and emits the error. Null params throw IllegalArgumentException when the
 * Single is built.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.cleancode.user.domain.UserCacheUtils
import ro.calmero.android.responses.LoginResponse

class LoginWithEmailTaskRX(
        private val repo: UserDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<LoginResponse>, LoginWithEmailTaskRX.Params>(responseChecks = responseChecks, failureChecks = failureChecks) {

    data class Params(
            val email: String,
            val password: String,
            val mfaCode: String? = null,
            val pushCodeId: Int? = null,
            val hash: String? = null,
            val ref: String? = null
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<LoginResponse>> =
            params?.let {

                Single.create { emitter ->

                    repo.loginWithEmail(it.email, it.password, it.mfaCode, it.pushCodeId, it.hash, it.ref, object : LoadDataCallback<DataSourceResponse<LoginResponse>> {
                        // Caches are cleared before responseChecks runs, so every loaded response
                        // clears them, whatever the checks then do.
                        override fun onDataLoaded(data: DataSourceResponse<LoginResponse>) {
                            UserCacheUtils.clearWishlistAndCartCaches(Injection.provideUseCaseHandler(), Injection.provideDeleteWishlistAndCartCachesTask())

                            // This responseChecks is the inherited base-class member, because the
                            // constructor parameter is not a property; when it is null, no check
                            // runs.
                            responseChecks?.checkResponse(data)

                            if (!emitter.isDisposed) {
                                emitter.onSuccess(data)
                            }
                        }

                        override fun onDataNotAvailable(failReason: Throwable) {
                            failureChecks?.checkFailureReason(failReason)

                            if (!emitter.isDisposed) {
                                // The isDisposed guard matters most here: in RxJava 2, an onError
                                // after disposal goes to the global RxJavaPlugins error handler
                                // instead of being dropped.
                                emitter.onError(failReason ?: Throwable())
                            }
                        }
                    })
                }
            } ?: throw IllegalArgumentException("Params cannot be null")
}
