/*
 * Defines the remote address source, where each call returns the server's ApiResponse wrapped in a
 * Result.
 */
package ro.calmero.android.data_sdk.user.address.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.remote.data.AddressRemoteEntity

interface AddressRemoteDS {
    suspend fun getAddresses(request: AddressRequest): Result<ApiResponse<List<AddressRemoteEntity>>>

    /**
     * Besides a failed Result, this may throw IllegalAccessException, as its annotation declares.
     */
    @Throws(IllegalAccessException::class)
    suspend fun setAddress(request: AddressWriteRequest): Result<ApiResponse<Any>>
}
