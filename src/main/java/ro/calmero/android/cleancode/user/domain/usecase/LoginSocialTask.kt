/*
 * Performs a social-provider login as an RxJava Single. The caller's Params are passed field by
 * field to UserDataSource.loginSocial. The resulting Single then goes through the base class's
 * doChecks, and a success triggers clearing of the wishlist and cart caches.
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

class LoginSocialTask(
        private val repo: UserDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<SocialLoginResponse>, LoginSocialTask.Params>(responseChecks = responseChecks, failureChecks = failureChecks) {

    /**
     * Only provider, authToken, email and password are required; the optional fields default to
     * null and reach the repository unchanged.
     */
    data class Params(val provider: String, val authToken: String, val email: String, val password: String,
                      val mfaCode: String? = null, val pushCodeId: Int? = null, val hash: String? = null,
                      val ref: String? = null, val extraParam: String? = null)

    /**
     * Null params throw IllegalArgumentException right here, when the Single is built, rather than
     * as an error emitted on subscription.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<SocialLoginResponse>> =
            params?.let {
                repo.loginSocial(it.provider, it.authToken, it.email, it.password, it.mfaCode, it.pushCodeId,
                        it.hash, it.ref, it.extraParam)
                        .doChecks()
                        .doOnSuccess {
                            // Runs only when the checked chain emits a success, so a repository
                            // error never clears the caches.
                            UserCacheUtils.clearWishlistAndCartCaches(
                                    Injection.provideUseCaseHandler(),
                                    Injection.provideDeleteWishlistAndCartCachesTask()
                            )
                        }
            }
                    ?: throw IllegalArgumentException("Params cannot be null")

}
