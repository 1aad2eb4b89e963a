/*
 * Declares the Retrofit endpoints for cookie consent, user options, the wallet agreement, account
 * deletion and push authorisation. Each method is a suspend call that Retrofit turns into an HTTP
 * request, and its result comes back wrapped in ApiResponse. Methods typed ApiResponse<Any> leave
 * the payload untyped. Body parameters are serialized by the converter the Retrofit instance is
 * built with, while FormUrlEncoded methods send form fields instead.
 */
package ro.calmero.android.cleancode.user_v2.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.user_v2.data.model.CookiesConsentData
import ro.calmero.android.cleancode.user_v2.data.model.DeleteAccount
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationActionBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationData
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationInfoBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationBody
import ro.calmero.android.cleancode.user_v2.data.model.PushAwaitValidationData
import ro.calmero.android.holders.UserOptionsBody

interface UserSapiService {
    @GET("gdpr/mobile-get-cookie-modal")
    suspend fun getCookiesInfo(): ApiResponse<CookiesConsentData>

    /**
     * Each map entry becomes one form field, so the caller chooses every key and value sent with
     * the consent.
     */
    @FormUrlEncoded
    @POST("gdpr/mobile-set-cookie-consent")
    suspend fun saveCookies(@FieldMap queryParams: Map<String, String>): ApiResponse<Any>

    @PUT("account/update-user-options")
    suspend fun updateUserOptions(@Body userOptions: UserOptionsBody): ApiResponse<Any>

    @FormUrlEncoded
    @PUT("scoring/customer")
    suspend fun updateUserWalletAgreement(@Field("agreement") agreement: Int): ApiResponse<Any>

    /**
     * With the default null, Retrofit leaves the confirm query parameter out; passing a value
     * appends it, e.g. ?confirm=1.
     */
    @POST("user-security/anonymize")
    suspend fun deleteAccount(@Query("confirm") confirm: Int? = null): ApiResponse<DeleteAccount>

    @POST("user-security/v2/push-await-validation")
    suspend fun getPushAwaitValidation(@Body pushAwaitValidationBody: PushAwaitValidationBody): ApiResponse<PushAwaitValidationData>

    @POST("user-security/v2/push-authorize")
    suspend fun getPushAuthorizationInfo(@Body pushAuthorisationInfoBody: PushAuthorisationInfoBody): ApiResponse<PushAuthorisationData>

    @POST("user-security/v2/push-action")
    suspend fun sendPushAuthorizationAction(@Body pushActionBody: PushAuthorisationActionBody): ApiResponse<Any>

}
