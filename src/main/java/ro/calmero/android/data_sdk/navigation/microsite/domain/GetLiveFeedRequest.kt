/*
 * Builds a microsite request that has no field but its TTL, which defaults to TTL.Infinite.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLiveFeedRequest(override val ttl: TTL = TTL.Infinite) : MicrositeRequest(ttl)
