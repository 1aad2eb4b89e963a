/*
 * Gives the microsite requests a sealed base that forwards each TTL to DataRequest. Every subclass
 * must stay in this package and module.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class MicrositeRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
