/*
 * A single object request to delete every address. It carries no address.
 */
package ro.calmero.android.data_sdk.user.address.domain

data object DeleteAllAddressesRequest: AddressWriteRequest()
