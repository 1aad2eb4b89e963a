/*
 * Defines the campaign operations the gateway relies on: fetching options for a request as a
 * Result, and a suspend cleanup call.
 */
package ro.calmero.android.data_sdk.innovation.campaign

import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignOptionData
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest

interface CampaignRepository {

    suspend fun getCampaignOptions(request: GetCampaignCampaignOptionsRequest): Result<CampaignOptionData>

    suspend fun cleanup()
}
