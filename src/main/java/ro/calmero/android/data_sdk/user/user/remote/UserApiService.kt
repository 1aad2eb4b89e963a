/*
 * Declares a Retrofit GET for user details that always sends phone_validation_feature=1 and
 * suspends until the wrapped response arrives.
 */
package ro.calmero.android.data_sdk.user.user.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.user.remote.data.UserRemoteEntity

interface UserApiService {
    @GET("/v2.0/user/details?phone_validation_feature=1")
    suspend fun getUser(): ApiResponse<UserRemoteEntity>
}
