package ro.calmero.android.data_sdk.user.address.local

import kotlinx.coroutines.flow.Flow
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity

interface AddressLocalDS {
    /**
     * Returns a Flow of the addresses stored in the database.
     * It is wrapped in a [Flow] so this will likely never be `null`.
     * Nullability refers to the value stored in the database.
     */
    val addressesFlow: Flow<List<AddressLocalEntity>>

    /**
     * Takes domain addresses while reads return local entities.
     */
    suspend fun setAddresses(addresses: List<Address>)

    /**
     * Declared to throw IllegalAccessException, so Java callers must handle it.
     */
    @Throws(IllegalAccessException::class)
    suspend fun setAddress(request: AddressWriteRequest)

    /**
     * Failures come back inside Result instead of being thrown.
     */
    suspend fun getAddresses(request: AddressRequest): Result<List<AddressLocalEntity>>

    /**
     * Clean any locally stored addresses.
     */
    suspend fun cleanup()
}
