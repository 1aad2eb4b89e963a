/*
 * Sealed base class for address writes. Writes always take AddressRequest's default TTL, and
 * address is null when no single address applies.
 */
package ro.calmero.android.data_sdk.user.address.domain

sealed class AddressWriteRequest(open val address: Address? = null) : AddressRequest() {

}
