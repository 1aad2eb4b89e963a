/*
 * Routes every UserDataSource call to one of two injected sources. The suspend calls for account
 * deletion, options, push authorisation, the wallet agreement and cookies go to remoteDataSource,
 * and the three adult-consent calls go to localDataSource. Nothing is cached or transformed, so
 * results and exceptions pass straight back to the caller. A companion singleton keeps the first
 * instance it builds.
 */
package ro.calmero.android.cleancode.user_v2.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user_v2.data.model.CookiesConsentData
import ro.calmero.android.cleancode.user_v2.data.model.DeleteAccount
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationAction
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationData
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationData
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.UserOptionsBody

/**
 * Both parameters have the same interface type, so swapping them still compiles. Network calls
 * would then reach UserLocalDataSource, which throws IllegalAccessException for them.
 */
class UserRepository(
    private val remoteDataSource: UserDataSource,
    private val localDataSource: UserDataSource
) : UserDataSource {

    override suspend fun deleteAccount(confirmDelete: Boolean): ApiResult<ApiResponse<DeleteAccount>> {
        return remoteDataSource.deleteAccount(confirmDelete)
    }

    override suspend fun updateUserOptions(optionsBody: UserOptionsBody): ApiResult<ApiResponse<Any>> {
        return remoteDataSource.updateUserOptions(optionsBody)
    }

    override suspend fun getPushAuthorizationInfo(pushId: Int?): ApiResult<ApiResponse<PushAuthorisationData>> {
        return remoteDataSource.getPushAuthorizationInfo(pushId)
    }

    override suspend fun sendPushAuthorizationAction(pushId: Int?, action: PushAuthorisationAction): ApiResult<ApiResponse<Any>> {
        return remoteDataSource.sendPushAuthorizationAction(pushId, action)
    }

    override suspend fun getPushAwaitValidation(verificationCodeId: Int?): ApiResult<ApiResponse<PushAwaitValidationData>> {
        return remoteDataSource.getPushAwaitValidation(verificationCodeId)
    }
    /**
     * Consent is read and written only through localDataSource, and no remote call is made.
     */
    override fun updateAdultConsent(adultConsent: Boolean) {
        localDataSource.updateAdultConsent(adultConsent)
    }

    override fun getAdultConsent(): Boolean {
        return localDataSource.getAdultConsent()
    }

    @Throws(IllegalAccessException::class)
    override fun clearAdultConsent() {
        localDataSource.clearAdultConsent()
    }

    override suspend fun acceptWalletAgreement(): ApiResult<ApiResponse<Any>> {
        return remoteDataSource.acceptWalletAgreement()
    }

    override suspend fun getCookiesConsentInfo(): ApiResult<ApiResponse<CookiesConsentData>> {
        return remoteDataSource.getCookiesConsentInfo()
    }

    override suspend fun saveCookies(cookies: List<CookieDomain>): ApiResult<ApiResponse<Any>> {
        return remoteDataSource.saveCookies(cookies)
    }

    companion object {
        @Volatile
        private var instance: UserRepository? = null

        /**
         * Double-checked locking: the first unlocked read returns an existing instance cheaply.
         * The second check inside synchronized stops two racing threads from each building one.
         * Arguments passed after the first successful call are ignored, so later callers get the
         * original sources.
         */
        fun getInstance(
            remoteDataSource: UserDataSource,
            localDataSource: UserDataSource
        ): UserRepository {
            return instance ?: synchronized(this) {
                instance ?: UserRepository(remoteDataSource, localDataSource).also {
                    instance = it
                }
            }
        }
    }

}
