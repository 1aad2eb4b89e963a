/*
 * Keeps user addresses in a local cache backed by a remote source. Reads try the local store
 * first; only if that read fails is the remote list fetched, and it then replaces the cached list.
 * Add, update and delete requests go to the remote source first, and the cache is changed only
 * after the remote call succeeds. Delete-all touches only the local store.
 */
package ro.calmero.android.data_sdk.user.address

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk.user.address.domain.AddAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAllAddressesRequest
import ro.calmero.android.data_sdk.user.address.domain.UpdateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.toDomain
import ro.calmero.android.data_sdk.user.address.local.AddressLocalDS
import ro.calmero.android.data_sdk.user.address.remote.AddressRemoteDS

@Singleton
internal class AddressRepositoryImpl @Inject constructor(
    private val localDS: AddressLocalDS,
    private val remoteDS: AddressRemoteDS
) : AddressRepository {

    override suspend fun cleanup() {
        localDS.cleanup()
    }

    /**
     * A new mapped Flow is built on each access; it emits whenever the local store emits,
     * converting each item to the domain model.
     */
    override val addressesFlow: Flow<List<Address>> get() = localDS.addressesFlow.map { it.map { item -> item.toDomain() } }

    override suspend fun getAddresses(request: AddressRequest): Result<ApiResponse<List<Address>>> {
        val local: Result<ApiResponse<List<Address>>> = localDS.getAddresses(request)
            .map { list ->
                ApiResponse(list.map { it.toDomain() })
            }

        // A successful local read is returned without contacting the remote source, even when it
        // holds an empty list.
        if (local.isSuccess) return local

        // Fall back to the remote source and refresh the local cache with its result
        return runCatching {
            // getOrThrow inside runCatching turns a remote failure into a failed Result, so the
            // cache is written only on success. A response with null data clears the cache to an
            // empty list.
            remoteDS.getAddresses(request)
                .map { response ->
                    response.mapData { remote ->
                        remote.map { it.toDomain() }
                    }
                }
                .getOrThrow()
                .also { apiResponse ->
                    localDS.setAddresses(apiResponse.data ?: emptyList())
                }
        }
    }

    override suspend fun updateAddressCache(request: AddressWriteRequest) =
        when (request) {
            is AddAddressRequest, is UpdateAddressRequest -> {
                // If the remote call fails, its failure is returned and the cache is left
                // unchanged.
                remoteDS.setAddress(request).onSuccess {
                    localDS.setAddress(request)
                }
            }

            is DeleteAddressRequest -> {
                remoteDS.setAddress(request).onSuccess {
                    localDS.setAddress(request)
                }
            }

            is DeleteAllAddressesRequest -> {
                // Exceptions from the local store become a failed Result; on success the caller
                // gets a response with null data.
                runCatching {
                    localDS.setAddress(request)
                    ApiResponse<Any>(null)
                }
            }

            else -> throw IllegalArgumentException("Unsupported AddressWriteRequest type")
        }

    /**
     * Validation goes only to the remote source; the local cache is not changed.
     */
    override suspend fun validateAddress(request: ValidateAddressRequest) = remoteDS.setAddress(request as AddressWriteRequest)
}
