/*
 * Puts address reads and writes under DataRequest and forwards their TTL, which defaults to
 * TTL.Infinite.
 */
package ro.calmero.android.data_sdk.user.address.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

abstract class AddressRequest(ttl: TTL = TTL.Infinite): DataRequest(ttl) {

}
