/*
 * Request for campaign options whose TTL, Infinite by default, goes up to CampaignRequest.
 */
package ro.calmero.android.data_sdk.innovation.campaign.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetCampaignCampaignOptionsRequest(
    override val ttl: TTL = TTL.Infinite,
) : CampaignRequest(ttl)
