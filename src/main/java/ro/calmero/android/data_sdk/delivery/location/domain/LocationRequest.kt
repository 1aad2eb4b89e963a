/*
 * Sealed base for location requests that passes its TTL to DataRequest and defaults to infinite.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class LocationRequest(
    ttl: TTL = TTL.Infinite
) : DataRequest(ttl)
