/*
 * Exposes wheel campaign options by forwarding each request unchanged to the campaign repository
 * and returning its Result as is. Cleanup is forwarded the same way. Being a singleton, one
 * instance is shared per Dagger component.
 */
package ro.calmero.android.data_sdk.innovation

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.innovation.campaign.CampaignRepository
import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignOptionData
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest

@Singleton
class InnovationGateway @Inject constructor(
    private val campaignRepository: CampaignRepository,
) : InnovationGatewayApi {

    override suspend fun getWheelCampaignOptions(
        request: GetCampaignCampaignOptionsRequest,
    ): Result<CampaignOptionData> {
        return campaignRepository.getCampaignOptions(request)
    }

    override suspend fun cleanup() {
        campaignRepository.cleanup()
    }
}
