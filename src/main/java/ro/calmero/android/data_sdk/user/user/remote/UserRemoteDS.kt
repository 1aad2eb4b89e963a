/*
 * Defines the remote source of user details: given a UserRequest, it suspends and returns the
 * wrapped API response inside a Result.
 */
package ro.calmero.android.data_sdk.user.user.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.user.domain.UserRequest
import ro.calmero.android.data_sdk.user.user.remote.data.UserRemoteEntity

interface UserRemoteDS {
    suspend fun getUser(request: UserRequest): Result<ApiResponse<UserRemoteEntity>>
}
