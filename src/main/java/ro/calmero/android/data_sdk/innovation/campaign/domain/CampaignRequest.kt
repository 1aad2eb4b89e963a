/*
 * Base type for campaign data requests, passing a cache TTL (Infinite by default) to DataRequest.
 */
package ro.calmero.android.data_sdk.innovation.campaign.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class CampaignRequest(
    ttl: TTL = TTL.Infinite
) : DataRequest(ttl)
