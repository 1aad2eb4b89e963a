/*
 * Builds the request keyed by campaignId and sectionId, with an optional referer. Its TTL defaults
 * to TTL.Infinite and is passed up to MicrositeRequest.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetMicrositeCategoriesRequest(
    val campaignId: Int,
    val referer: String?,
    val sectionId: Int,
    override val ttl: TTL = TTL.Infinite
) : MicrositeRequest(ttl)
