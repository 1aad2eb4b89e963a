/*
 * Offers the UserLoginDataSource contract to callers while delegating every call to one injected
 * data source. It adds no caching, mapping or error handling, so each returned Single or
 * Completable is the delegate's own stream. Because it implements the same interface it wraps, a
 * different source can sit behind it without callers changing.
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

/**
 * remoteDs is typed as the interface, so any UserLoginDataSource can be supplied here, including a
 * test double.
 */
class UserLoginRepository constructor(
    private val remoteDs: UserLoginDataSource
): UserLoginDataSource {

    override fun externalAuthorization(
        path: String,
        appId: String,
        scopes: Map<String, String>
    ): Single<DataSourceResponse<ExternalAuthorizationResponse>> {
        // Arguments are passed by name, so reordering the interface parameters cannot silently
        // swap values. Several of those parameters share the String type.
        return remoteDs.externalAuthorization(path = path, appId = appId, scopes = scopes)
    }

    override fun getMFAStatus(): Single<MfaStatusResponse> {
        return remoteDs.getMFAStatus()
    }

    override fun deleteMFAPhone(): Completable {
        return remoteDs.deleteMFAPhone()
    }

    override fun setMFAPhone(phoneNumber: String): Single<SetMfaPhoneResponse> {
        return remoteDs.setMFAPhone(phoneNumber = phoneNumber)
    }

    override fun getVerifiedPhoneStatus(): Single<MfaStatusResponse> {
        return remoteDs.getVerifiedPhoneStatus()
    }

    override fun validateMFAPhone(mfaCode: String): Single<ValidateMFACodeResponse> {
        return remoteDs.validateMFAPhone(mfaCode = mfaCode)
    }

    override fun validateVerifiedPhoneNumber(phoneNumber: String, refParam: String?): Single<SetMfaPhoneResponse> {
        // Naming matters most here: phoneNumber and refParam are both strings and would still
        // compile if swapped by position.
        return remoteDs.validateVerifiedPhoneNumber(phoneNumber = phoneNumber, refParam = refParam)
    }

    override fun validatePhone(mfaCode: String): Single<ValidateMFACodeResponse> {
        return remoteDs.validatePhone(mfaCode = mfaCode)
    }

    override fun getGeniusTrialAuthDetails(appId: String?): Single<GeniusTrialAuthDetailsResponse> {
        return remoteDs.getGeniusTrialAuthDetails(appId = appId)
    }

    override fun subscribeGeniusTrialAuth(
        body: SubscribeGeniusTrialAuthRequestBody?,
        appId: String?
    ): Completable {
        return remoteDs.subscribeGeniusTrialAuth(body = body, appId = appId)
    }
}
