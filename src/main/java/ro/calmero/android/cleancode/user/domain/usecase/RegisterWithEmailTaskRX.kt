/*
 * Registers a user by email and turns the repository's callback-based registerWithEmail into a
 * Single that emits the response's data payload. On success it clears the wishlist and cart caches
 * and runs the optional response checks before it emits. On failure it runs the optional failure
 * checks before it emits the error. Neither result is emitted once the subscriber has disposed.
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
import ro.calmero.android.responses.UserDetailsResponse

/**
 * Task to execute register with email
 *
 * @param responseChecks optional checks to be run on repository response data
 * @param failureChecks optional checks to be run on unexpected failure conditions
 */
class RegisterWithEmailTaskRX(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) :
    SingleUseCaseWithChecks<UserDetailsResponse, RegisterWithEmailTaskRX.Params>(responseChecks,
        failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<UserDetailsResponse> {
        // A null params throws an exception synchronously, before any repository call is made.
        params ?: throw IllegalArgumentException("Params cannot be null")
        with(params) {
            // The repository call starts only on subscription, and each new subscription sends a
            // new registration request.
            return Single.create { emitter ->
                repo.registerWithEmail(
                    name, email, password, ref, externalAppId,
                    object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {
                        override fun onDataLoaded(data: DataSourceResponse<UserDetailsResponse>) {
                            // The caches are cleared before responseChecks runs and before
                            // anything is emitted.
                            UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                            )
                            responseChecks?.checkResponse(data)
                            if (!emitter.isDisposed) {
                                // Emits only the payload inside the DataSourceResponse, not the
                                // wrapper, and only while the subscriber is still attached.
                                emitter.onSuccess(data.data)
                            }
                        }

                        override fun onDataNotAvailable(failReason: Throwable) {
                            // Failure checks run on every failure, even when the error is then
                            // dropped because the subscriber has disposed.
                            failureChecks?.checkFailureReason(failReason)
                            if (!emitter.isDisposed) {
                                emitter.onError(failReason ?: Throwable())
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Parameters for task execution
     *
     * @param externalAppId app id source of the registration
     * @param ref the referral code
     */
    data class Params(
        val name: String,
        val email: String,
        val password: String,
        val externalAppId: String? = null,
        val ref: String? = null
    )
}
