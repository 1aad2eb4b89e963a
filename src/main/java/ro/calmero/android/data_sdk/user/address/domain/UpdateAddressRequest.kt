/*
 * Wraps the Address to update in an AddressWriteRequest, the same shape as validation requests.
 */
package ro.calmero.android.data_sdk.user.address.domain

data class UpdateAddressRequest(override val address: Address) :
    AddressWriteRequest(address)
