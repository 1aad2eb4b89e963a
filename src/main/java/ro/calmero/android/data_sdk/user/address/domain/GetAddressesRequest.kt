/*
 * Requests the addresses, overriding the inherited ttl. The TTL defaults to TTL.Infinite and can
 * be set per request.
 */
package ro.calmero.android.data_sdk.user.address.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetAddressesRequest(override val ttl: TTL = TTL.Infinite) :  AddressReadRequest(ttl)
