/*
 * Base class for address reads. Its TTL defaults to TTL.Infinite and is passed up to
 * AddressRequest.
 */
package ro.calmero.android.data_sdk.user.address.domain

import ro.calmero.android.data_sdk._common.TTL

abstract class AddressReadRequest(ttl: TTL = TTL.Infinite): AddressRequest(ttl) {
}
