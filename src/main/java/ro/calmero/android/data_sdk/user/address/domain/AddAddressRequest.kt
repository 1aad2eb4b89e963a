/*
 * Wraps an address to be added as a write request; the address cannot be null.
 */
package ro.calmero.android.data_sdk.user.address.domain

data class AddAddressRequest(override val address: Address) : AddressWriteRequest(address)
