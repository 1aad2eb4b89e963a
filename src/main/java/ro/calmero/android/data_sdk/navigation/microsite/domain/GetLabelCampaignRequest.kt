/*
 * Builds the request that names a campaign by label, with a TTL defaulting to TTL.Infinite. Two
 * requests with the same label and TTL are equal.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLabelCampaignRequest(
    val label: String,
    override val ttl: TTL = TTL.Infinite,
) : MicrositeRequest(ttl)
