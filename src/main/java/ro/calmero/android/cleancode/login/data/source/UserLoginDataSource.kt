/*
 * Declares the login and phone-verification calls as RxJava types. Queries return a Single of a
 * response model, while phone deletion and the trial subscription return a Completable that
 * carries only success or error. Both the remote source and the repository implement this
 * contract.
 */
package ro.calmero.android.cleancode.login.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse
import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsResponse
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusResponse
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody

interface UserLoginDataSource {
    /**
     * The only call whose result comes wrapped in DataSourceResponse. Scopes are passed as a map
     * of string pairs.
     */
    fun externalAuthorization(
        path: String,
        appId: String,
        scopes: Map<String, String>
    ): Single<DataSourceResponse<ExternalAuthorizationResponse>>

    fun getMFAStatus(): Single<MfaStatusResponse>
    fun deleteMFAPhone(): Completable
    fun setMFAPhone(phoneNumber: String): Single<SetMfaPhoneResponse>
    fun validateMFAPhone(mfaCode: String): Single<ValidateMFACodeResponse>

    fun getVerifiedPhoneStatus(): Single<MfaStatusResponse>
    fun validateVerifiedPhoneNumber(phoneNumber: String, refParam: String?): Single<SetMfaPhoneResponse>
    fun validatePhone(mfaCode: String): Single<ValidateMFACodeResponse>
    /**
     * appId may be null here and in the trial subscription below, and so may the subscription
     * body.
     */
    fun getGeniusTrialAuthDetails(appId: String?): Single<GeniusTrialAuthDetailsResponse>
    fun subscribeGeniusTrialAuth(body: SubscribeGeniusTrialAuthRequestBody?, appId: String?): Completable
}
