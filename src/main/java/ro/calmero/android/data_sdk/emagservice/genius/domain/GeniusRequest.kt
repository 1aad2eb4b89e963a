/*
 * Sealed base for genius requests, which defaults to an infinite TTL and passes it on to
 * DataRequest.
 */
package ro.calmero.android.data_sdk.emagservice.genius.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class GeniusRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
