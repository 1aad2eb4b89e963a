/*
 * Implements the user data source against a remote service: each network operation turns its
 * arguments into a parameter or request body, calls the matching UserSapiService method and wraps
 * that call in makeApiCall to produce an ApiResult. The adult-consent methods have no remote
 * counterpart and always throw IllegalAccessException. A single shared instance is created lazily
 * by getInstance, which builds the service from ApiServiceBuilder.
 */
package ro.calmero.android.cleancode.user_v2.data.source.remote

import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user_v2.data.model.CookiesConsentData
import ro.calmero.android.cleancode.user_v2.data.model.DeleteAccount
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationAction
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationActionBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationData
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationInfoBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationData
import ro.calmero.android.cleancode.user_v2.data.source.UserDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.holders.UserOptionsBody

class UserRemoteDataSource(private val userSapiService: UserSapiService) :
    UserDataSource {
    override suspend fun deleteAccount(confirmDelete: Boolean): ApiResult<ApiResponse<DeleteAccount>> {
        return makeApiCall {
            // The API expects 1 to confirm the deletion, otherwise no value
            val confirm = if (confirmDelete) 1 else null
            userSapiService.deleteAccount(confirm)
        }
    }

    override suspend fun updateUserOptions(optionsBody: UserOptionsBody): ApiResult<ApiResponse<Any>> {
        return makeApiCall { userSapiService.updateUserOptions(optionsBody) }
    }

    override suspend fun getPushAuthorizationInfo(pushId: Int?): ApiResult<ApiResponse<PushAuthorisationData>> {
        return makeApiCall {
            val pushAuthorisationInfoBody = PushAuthorisationInfoBody(pushId)
            userSapiService.getPushAuthorizationInfo(pushAuthorisationInfoBody)
        }
    }

    /**
     * Only the action's actionName goes into the request body, together with the possibly null
     * pushId.
     */
    override suspend fun sendPushAuthorizationAction(pushId: Int?, action: PushAuthorisationAction): ApiResult<ApiResponse<Any>> {
        return makeApiCall {
            val pushAuthorisationActionBody = PushAuthorisationActionBody(
                pushId,
                action.actionName
            )
            userSapiService.sendPushAuthorizationAction(pushAuthorisationActionBody)
        }
    }

    override suspend fun getPushAwaitValidation(verificationCodeId: Int?): ApiResult<ApiResponse<PushAwaitValidationData>> {
        return makeApiCall {
            val pushAwaitValidationBody = PushAwaitValidationBody(verificationCodeId)
            userSapiService.getPushAwaitValidation(pushAwaitValidationBody)
        }
    }

    /**
     * All three adult-consent methods throw on every call, so callers must read and write this
     * value through another UserDataSource implementation.
     */
    override fun updateAdultConsent(adultConsent: Boolean) {
        throw IllegalAccessException("Not available on remote")
    }

    override fun getAdultConsent(): Boolean {
        throw IllegalAccessException("Not available on remote")
    }

    @Throws(IllegalAccessException::class)
    override fun clearAdultConsent() {
        throw IllegalAccessException("Not available on remote")
    }

    override suspend fun acceptWalletAgreement(): ApiResult<ApiResponse<Any>> {
        return makeApiCall {
            // Acceptance is sent as the fixed value 1, and this class has no call for withdrawing
            // the agreement.
            userSapiService.updateUserWalletAgreement(1)
        }
    }

    override suspend fun getCookiesConsentInfo(): ApiResult<ApiResponse<CookiesConsentData>> {
        return makeApiCall {
            userSapiService.getCookiesInfo()
        }
    }

    override suspend fun saveCookies(cookies: List<CookieDomain>): ApiResult<ApiResponse<Any>> {
        // The map is built before makeApiCall runs. Each cookie becomes one form entry keyed by
        // its id, for example id 3 gives the key "cookies[3]" with isChecked converted through
        // toInt as the value. A repeated id keeps only the last cookie's value, and an empty list
        // sends an empty map.
        val options: MutableMap<String, String> = mutableMapOf()
        cookies.forEach {
            options["cookies[${it.id}]"] = it.isChecked.toInt().toString()
        }
        return makeApiCall {
            userSapiService.saveCookies(options)
        }
    }

    companion object {
        /**
         * Volatile lets a thread that reads the field outside the lock see an instance stored by
         * another thread.
         */
        @Volatile
        private var instance: UserRemoteDataSource? = null

        @JvmStatic
        fun getInstance(): UserRemoteDataSource {
            // Double-checked locking: the first check returns an existing instance without taking
            // the lock. The second check inside synchronized stops two racing threads from each
            // creating and storing their own instance.
            return instance ?: synchronized(this) {
                instance ?: UserRemoteDataSource(
                    ApiServiceBuilder.getInstance().create(UserSapiService::class.java)
                ).also { instance = it }
            }
        }
    }
}
