/*
 * Builds the request keyed by campaignId, with optional referer and ref strings. Its TTL defaults
 * to TTL.Infinite and is passed up to MicrositeRequest.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetMicrositeSectionsRequest(
    val campaignId: Int,
    val referer: String?,
    val ref: String?,
    override val ttl: TTL = TTL.Infinite
) : MicrositeRequest(ttl)
