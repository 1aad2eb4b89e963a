/*
 * Implements the campaign remote source as a singleton that is injected with the Retrofit service.
 * It hands the request to GenericResultApiHelper.makeApiCall, so the service's ApiResponse comes
 * back inside a Result.
 */
package ro.calmero.android.data_sdk.innovation.campaign.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest
import ro.calmero.android.data_sdk.innovation.campaign.remote.data.CampaignOptionsRemoteEntity

@Singleton
internal class CampaignRemoteDsImpl @Inject constructor(
    private val campaignApiService: CampaignApiService
) : CampaignRemoteDs {

    // The request carries no parameters for this endpoint.
    override suspend fun getCampaignOptions(
        request: GetCampaignCampaignOptionsRequest
    ): Result<ApiResponse<CampaignOptionsRemoteEntity>> = GenericResultApiHelper.makeApiCall {
        // Runs inside the makeApiCall lambda, and the helper's return value becomes this method's
        // Result.
        campaignApiService.getCampaignOptions()
    }
}
