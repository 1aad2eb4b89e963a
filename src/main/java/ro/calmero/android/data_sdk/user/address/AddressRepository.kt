/*
 * Contract for address data. It offers an observable list of addresses, fetch, write and
 * validation calls, and a cleanup step. Each call returns Result wrapping an ApiResponse, so
 * failures arrive as values rather than thrown errors.
 */
package ro.calmero.android.data_sdk.user.address

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest

interface AddressRepository {

    val addressesFlow: Flow<List<Address>>

    suspend fun getAddresses(request: AddressRequest): Result<ApiResponse<List<Address>>>

    @Throws(IllegalAccessException::class)
    suspend fun updateAddressCache(request: AddressWriteRequest): Result<ApiResponse<Any>>

    @Throws(IllegalAccessException::class)
    suspend fun validateAddress(request: ValidateAddressRequest): Result<ApiResponse<Any>>

    suspend fun cleanup()

}
