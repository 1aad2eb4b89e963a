/*
 * Stores the user's addresses locally through the DAO and gates reads on the cache guard's
 * freshness. setAddresses replaces the stored rows and then refreshes the guard. Single-address
 * writes change rows without touching the guard. cleanup empties the store and invalidates the
 * guard, so reads fail until the next setAddresses.
 */
package ro.calmero.android.data_sdk.user.address.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.user.address.domain.AddAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.DeleteAllAddressesRequest
import ro.calmero.android.data_sdk.user.address.domain.GetAddressesRequest
import ro.calmero.android.data_sdk.user.address.domain.UpdateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest
import ro.calmero.android.data_sdk.user.address.domain.toLocal
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity

internal class AddressLocalDsImpl(
    private val addressDao: AddressDao,
    private val addressCacheGuard: CacheGuard
) : AddressLocalDS {

    companion object {
        const val ADDRESS_CACHE_KEY = "AddressLocalDsImpl_ADDRESS_CACHE_KEY"
    }

    /**
     * Emits straight from the DAO with no guard check, so observers still see rows after the guard
     * expires.
     */
    override val addressesFlow get() = addressDao.getAddressesFlow()

    override suspend fun getAddresses(request: AddressRequest): Result<List<AddressLocalEntity>> {
        // Any other AddressRequest type fails this cast with a ClassCastException.
        request as GetAddressesRequest

        // A stale guard returns a failure without querying the DAO.
        if (!addressCacheGuard.isValid(request.ttl)) {
            return Result.failure(InvalidCacheException())
        }

        // DAO exceptions come back as a failed Result instead of being thrown.
        return runCatching { addressDao.getAllAddresses() }
    }

    override suspend fun setAddresses(addresses: List<Address>) {
        addressDao.setAllAddresses(addresses.map { it.toLocal() })

        // The guard is refreshed only after the write returns, so a throwing write leaves it
        // unrefreshed.
        addressCacheGuard.refresh()
    }

    override suspend fun setAddress(request: AddressWriteRequest) {
        when (request) {
            is AddAddressRequest -> addressDao.insertAddress(request.address.toLocal())
            is DeleteAddressRequest -> addressDao.deleteAddress(request.address.toLocal())
            is UpdateAddressRequest -> addressDao.updateAddress(request.address.toLocal())
            // Unlike cleanup, this clears the rows but leaves the guard valid, so reads can return
            // an empty list.
            DeleteAllAddressesRequest -> addressDao.deleteAllAddresses()
            is ValidateAddressRequest -> throw IllegalAccessException("Cannot validate address on local")
        }
    }

    override suspend fun cleanup() {
        addressDao.deleteAllAddresses()
        addressCacheGuard.invalidate()
    }
}
