/*
 * Implements UserDataSource over SharedPreferences, where it keeps only the adult-consent flag.
 * Every other method throws IllegalAccessException, so network operations must go through a
 * different source, as UserRepository does. The flag lives under one key, reads as false when
 * unset, and is cleared by writing false. A companion singleton stays tied to the first
 * SharedPreferences passed in.
 */
package ro.calmero.android.cleancode.user_v2.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user_v2.data.model.CookiesConsentData
import ro.calmero.android.cleancode.user_v2.data.model.DeleteAccount
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationAction
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationData
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationData
import ro.calmero.android.cleancode.user_v2.data.source.UserDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.UserOptionsBody

class UserLocalDataSource(
    private val sharedPreferences: SharedPreferences
) : UserDataSource {

    /**
     * This throws instead of returning an error ApiResult, so a suspend caller sees an exception
     * rather than a failed result.
     */
    override suspend fun deleteAccount(confirmDelete: Boolean): ApiResult<ApiResponse<DeleteAccount>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun updateUserOptions(optionsBody: UserOptionsBody): ApiResult<ApiResponse<Any>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun getPushAuthorizationInfo(pushId: Int?): ApiResult<ApiResponse<PushAuthorisationData>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun sendPushAuthorizationAction(pushId: Int?, action: PushAuthorisationAction): ApiResult<ApiResponse<Any>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun getPushAwaitValidation(verificationCodeId: Int?): ApiResult<ApiResponse<PushAwaitValidationData>> {
        throw IllegalAccessException("Not available on local")
    }

    /**
     * The KTX edit extension applies by default (commit = false). The new value is visible in
     * memory at once and is written to disk later.
     */
    override fun updateAdultConsent(adultConsent: Boolean) = sharedPreferences.edit {
        putBoolean(SHARED_PREF_KEY_ADULT_CONSENT, adultConsent)
    }

    /**
     * Returns false when no value was ever stored, as well as after clearAdultConsent.
     */
    override fun getAdultConsent() =
        sharedPreferences.getBoolean(SHARED_PREF_KEY_ADULT_CONSENT, false)

    /**
     * Writes false instead of removing the key. Because getAdultConsent also defaults to false,
     * readers cannot tell a cleared flag from one that was never set.
     */
    override fun clearAdultConsent() {
        sharedPreferences.edit { putBoolean(SHARED_PREF_KEY_ADULT_CONSENT, false) }
    }

    override suspend fun acceptWalletAgreement(): ApiResult<ApiResponse<Any>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun getCookiesConsentInfo(): ApiResult<ApiResponse<CookiesConsentData>> {
        throw IllegalAccessException("Not available on local")
    }

    override suspend fun saveCookies(cookies: List<CookieDomain>): ApiResult<ApiResponse<Any>> {
        throw IllegalAccessException("Not available on local")
    }

    companion object {

        private const val SHARED_PREF_KEY_ADULT_CONSENT = "SHARED_PREF_KEY_ADULT_CONSENT"

        @Volatile
        private var INSTANCE: UserLocalDataSource? = null

        @JvmStatic
        fun getInstance(sharedPreferences: SharedPreferences): UserLocalDataSource {
            // Double-checked locking, as in UserRepository. Later calls ignore their
            // sharedPreferences argument and return the instance built first.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            UserLocalDataSource(sharedPreferences)
                    }
                }
            }

            // The !! cannot throw, because the block above assigns INSTANCE whenever it was null.
            return INSTANCE!!
        }
    }
}
