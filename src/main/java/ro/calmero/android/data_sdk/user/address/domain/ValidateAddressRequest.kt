package ro.calmero.android.data_sdk.user.address.domain

/**
 * Request to validate an [address].
 */
data class ValidateAddressRequest(override val address: Address) :
    AddressWriteRequest(address)
