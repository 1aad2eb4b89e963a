/*
 * Retrofit endpoint that sets a guest user's password by sending password and
 * password_confirmation as form-encoded fields in a PUT to /v2.0/user/password/guest.
 */
package ro.calmero.android.data_sdk.order.thankyoupage.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

import ro.calmero.android.cleancode._common.network.response.ApiResponse

interface ThankYouPageApiService {

    @PUT("/v2.0/user/password/guest")
    @FormUrlEncoded
    suspend fun setGuestUserPassword(
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String
    ): ApiResponse<Any>

}
