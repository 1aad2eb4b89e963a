/*
 * Location request whose time-to-live defaults to TTL.Infinite when none is given.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetDataRequest(override val ttl: TTL = TTL.Infinite) : LocationRequest(ttl)
