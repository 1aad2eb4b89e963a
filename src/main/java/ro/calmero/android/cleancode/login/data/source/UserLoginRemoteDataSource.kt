/*
 * Fulfils each data-source call by invoking the same-named ApiService method with unchanged
 * arguments. Single results go through mapBody, except for externalAuthorization, which goes
 * through mapToDataSourceResponse to match its DataSourceResponse return type. The two Completable
 * calls are returned exactly as ApiService gives them. No state is kept beyond the injected
 * apiService.
 */
package ro.calmero.android.cleancode.login.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse
import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsResponse
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusResponse
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody
import ro.calmero.android.cleancode.network.ApiService

class UserLoginRemoteDataSource constructor(
    private val apiService: ApiService
): UserLoginDataSource {

    override fun externalAuthorization(
        path: String,
        appId: String,
        scopes: Map<String, String>
    ): Single<DataSourceResponse<ExternalAuthorizationResponse>> {
        // Arguments keep their declared order. The result is converted with
        // mapToDataSourceResponse rather than mapBody, to match the wrapped return type.
        return apiService.externalAuthorization(
            path,
            appId,
            scopes
        ).mapToDataSourceResponse()
    }

    override fun getMFAStatus(): Single<MfaStatusResponse> {
        // mapBody turns the ApiService Single into a Single of MfaStatusResponse, and every other
        // Single-returning call below uses the same conversion.
        return apiService.getMFAStatus().mapBody()
    }

    override fun deleteMFAPhone(): Completable {
        // Returned untouched, since a Completable has no body to map.
        return apiService.deleteMFAPhone()
    }

    override fun setMFAPhone(phoneNumber: String): Single<SetMfaPhoneResponse> {
        return apiService.setMFAPhone(phoneNumber).mapBody()
    }

    override fun validateMFAPhone(mfaCode: String): Single<ValidateMFACodeResponse> {
        return apiService.validateMFAPhone(mfaCode).mapBody()
    }

    override fun getVerifiedPhoneStatus(): Single<MfaStatusResponse> {
        return apiService.getVerifiedPhoneStatus().mapBody()
    }

    override fun validateVerifiedPhoneNumber(phoneNumber: String, refParam: String?): Single<SetMfaPhoneResponse> {
        // refParam may be null and is forwarded as it is.
        return apiService.validateVerifiedPhoneNumber(phoneNumber, refParam).mapBody()
    }

    override fun validatePhone(mfaCode: String): Single<ValidateMFACodeResponse> {
        return apiService.validatePhone(mfaCode).mapBody()
    }

    override fun getGeniusTrialAuthDetails(appId: String?): Single<GeniusTrialAuthDetailsResponse> {
        return apiService.getGeniusTrialAuthDetails(appId).mapBody()
    }

    override fun subscribeGeniusTrialAuth(body: SubscribeGeniusTrialAuthRequestBody?, appId: String?): Completable {
        // The nullable body and appId are forwarded without any default being substituted.
        return apiService.subscribeGeniusTrialAuth(body, appId)
    }
}
