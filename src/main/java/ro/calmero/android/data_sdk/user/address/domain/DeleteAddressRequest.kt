/*
 * Names the single address to delete, as a write request.
 */
package ro.calmero.android.data_sdk.user.address.domain

data class DeleteAddressRequest(override val address: Address) : AddressWriteRequest(address)
