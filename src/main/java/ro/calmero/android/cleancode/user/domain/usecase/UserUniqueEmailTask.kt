/*
 * Builds a Single that asks the user data source whether an email is unique, runs the inherited
 * doChecks() on the response, and then clears the wishlist and cart caches.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.cleancode.user.domain.UserCacheUtils
import ro.calmero.android.responses.VerifyEmailResponse

class UserUniqueEmailTask(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<VerifyEmailResponse>, UserUniqueEmailTask.Params>(
    responseChecks, failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<VerifyEmailResponse>> =
        params?.let { params ->
            val useCaseSingle =
                repo.checkUniqueUserEmail(params.email)
            // doChecks() comes before doOnSuccess, so the caches are cleared only for a value that
            // reaches the success path after the checks. An error emitted by either step skips the
            // clearing.
            useCaseSingle
                .doChecks()
                .doOnSuccess {
                    // The handler and task come from the Injection service locator on each
                    // success, not from the constructor.
                    UserCacheUtils.clearWishlistAndCartCaches(
                        Injection.provideUseCaseHandler(),
                        Injection.provideDeleteWishlistAndCartCachesTask()
                    )
                }
        } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val email: String)
}
