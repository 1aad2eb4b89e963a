/*
 * Implements the remote user source by running the Retrofit call inside
 * GenericResultApiHelper.makeApiCall, which yields the Result handed back to callers. The class is
 * a singleton, built by constructor injection with the service.
 */
package ro.calmero.android.data_sdk.user.user.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.user.user.domain.UserRequest
import ro.calmero.android.data_sdk.user.user.remote.data.UserRemoteEntity

@Singleton
class UserRemoteDSImpl @Inject constructor(
    private val userApiService: UserApiService
) : UserRemoteDS {
    override suspend fun getUser(request: UserRequest): Result<ApiResponse<UserRemoteEntity>> =
        GenericResultApiHelper.makeApiCall {
            userApiService.getUser()
        }
}
