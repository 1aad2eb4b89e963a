/*
 * Remote data source for user addresses, where every call wraps an AddressApiService request in
 * GenericResultApiHelper.makeApiCall and returns its Result around an ApiResponse. Reads go
 * through getAddresses. Writes go through setAddress, which turns the request's address into form
 * fields and then picks the service call by the request subtype.
 */
package ro.calmero.android.data_sdk.user.address.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.user.address.domain.AddAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAllAddressesRequest
import ro.calmero.android.data_sdk.user.address.domain.GetAddressesRequest
import ro.calmero.android.data_sdk.user.address.domain.UpdateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.toRemote
import ro.calmero.android.data_sdk.user.address.remote.data.AddressRemoteEntity
import ro.calmero.android.data_sdk.user.address.remote.data.requestFields

@Singleton
internal class AddressRemoteDsImpl @Inject constructor(
    private val addressApiService: AddressApiService
) : AddressRemoteDS {

    override suspend fun getAddresses(
        request: AddressRequest
    ): Result<ApiResponse<List<AddressRemoteEntity>>> {
        // The cast throws ClassCastException for any other AddressRequest subtype; nothing from
        // the request is passed on to the call.
        request as GetAddressesRequest
        return GenericResultApiHelper.makeApiCall { addressApiService.getAddresses() }
    }

    /**
     * Within this method, only the DeleteAllAddressesRequest branch raises this exception.
     */
    @Throws(IllegalAccessException::class)
    override suspend fun setAddress(
        request: AddressWriteRequest
    ): Result<ApiResponse<Any>> {
        val remoteAddress = request.address?.let { it.toRemote() }
        // When the request has no address, fields is an empty map, so add and validate then send
        // no fields.
        val fields: Map<String, String> = remoteAddress?.requestFields ?: emptyMap()

        // This when is used as a value and has no else branch, so each new AddressWriteRequest
        // subtype needs its own branch here.
        return when (request) {
            is AddAddressRequest -> GenericResultApiHelper.makeApiCall { addressApiService.addAddress(fields) }
            is DeleteAddressRequest -> GenericResultApiHelper.makeApiCall { addressApiService.deleteAddress(request.address.id) }
            is UpdateAddressRequest -> GenericResultApiHelper.makeApiCall {
                // Update sends the address id together with the same fields that add sends, while
                // delete sends only the id.
                addressApiService.updateAddress(request.address.id, fields)
            }
            is ValidateAddressRequest -> GenericResultApiHelper.makeApiCall { addressApiService.validateAddress(fields) }
            // This object is matched by equality and rejected before any network call, so it is
            // never sent to the server.
            DeleteAllAddressesRequest ->
                throw IllegalAccessException("Cannot delete all addresses on remote")
        }
    }
}
