/*
 * Registers a user through a social provider. The Params fields go to the repository's
 * registerSocial Single, the base class's checks run on it, and the wishlist and cart caches are
 * cleared once it succeeds. Params must not be null; buildUseCaseSingle checks this before it
 * touches the repository.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.cleancode.user.domain.UserCacheUtils

class RegisterSocialTask(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<SocialLoginResponse>, RegisterSocialTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<SocialLoginResponse>> {
        // A null params throws an IllegalArgumentException synchronously while the Single is being
        // built, rather than emitting it as an error.
        params ?: throw IllegalArgumentException("Params cannot be null")
        with(params) {
            return repo.registerSocial(
                provider,
                authToken,
                email,
                password,
                mfaCode,
                ref,
                extraParam
            )
                .doChecks()
                .doOnSuccess {
                    // This runs only after a successful emission that passed the checks, so a
                    // failed registration leaves the existing wishlist and cart caches untouched.
                    UserCacheUtils.clearWishlistAndCartCaches(
                        Injection.provideUseCaseHandler(),
                        Injection.provideDeleteWishlistAndCartCachesTask()
                    )
                }
        }
    }

    data class Params(
        val provider: String,
        val authToken: String,
        val email: String,
        val password: String,
        val mfaCode: String? = null,
        val ref: String? = null,
        val extraParam: String? = null
    )
}
