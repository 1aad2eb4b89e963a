/*
 * Declares the contract for fetching wheel campaign options as a Result for a request, plus a
 * cleanup call; both suspend.
 */
package ro.calmero.android.data_sdk.innovation

import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignOptionData
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest

interface InnovationGatewayApi {

    suspend fun getWheelCampaignOptions(request: GetCampaignCampaignOptionsRequest): Result<CampaignOptionData>

    suspend fun cleanup()
}
