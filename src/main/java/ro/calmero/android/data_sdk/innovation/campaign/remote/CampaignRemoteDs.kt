/*
 * Defines the remote source contract for campaign options: a suspending call that takes a request
 * object and reports success or failure through Kotlin's Result.
 */
package ro.calmero.android.data_sdk.innovation.campaign.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest
import ro.calmero.android.data_sdk.innovation.campaign.remote.data.CampaignOptionsRemoteEntity

interface CampaignRemoteDs {

    suspend fun getCampaignOptions(
        request: GetCampaignCampaignOptionsRequest
    ): Result<ApiResponse<CampaignOptionsRemoteEntity>>
}
