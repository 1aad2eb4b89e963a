/*
 * Declares the user data contract implemented by UserLocalDataSource and by UserRepository, which
 * sends each call on to one of two instances of this same interface. Suspend methods return an
 * ApiResponse wrapped in ApiResult, while the adult-consent methods are plain synchronous calls.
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

interface UserDataSource {
    suspend fun deleteAccount(confirmDelete: Boolean): ApiResult<ApiResponse<DeleteAccount>>
    suspend fun updateUserOptions(optionsBody: UserOptionsBody): ApiResult<ApiResponse<Any>>

    suspend fun getPushAuthorizationInfo(pushId: Int?): ApiResult<ApiResponse<PushAuthorisationData>>
    suspend fun sendPushAuthorizationAction(pushId: Int?, action: PushAuthorisationAction): ApiResult<ApiResponse<Any>>
    suspend fun getPushAwaitValidation(verificationCodeId: Int?): ApiResult<ApiResponse<PushAwaitValidationData>>

    /**
     * The adult-consent methods are not suspend; UserLocalDataSource serves them from
     * SharedPreferences.
     */
    fun updateAdultConsent(adultConsent: Boolean)
    fun getAdultConsent(): Boolean
    @Throws(IllegalAccessException::class)
    fun clearAdultConsent()

    suspend fun acceptWalletAgreement(): ApiResult<ApiResponse<Any>>

    suspend fun getCookiesConsentInfo(): ApiResult<ApiResponse<CookiesConsentData>>

    suspend fun saveCookies(cookies: List<CookieDomain>): ApiResult<ApiResponse<Any>>
}
