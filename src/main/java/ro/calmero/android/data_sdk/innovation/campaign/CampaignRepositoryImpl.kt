/*
 * Decides whether the wheel campaign applies and, if so, fetches its options. The local source is
 * consulted first, and the remote is called only when it says yes. Local state is updated only
 * after a successful fetch.
 */
package ro.calmero.android.data_sdk.innovation.campaign

import javax.inject.Inject

import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignOptionData
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest
import ro.calmero.android.data_sdk.innovation.campaign.domain.toDomain
import ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDs
import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignRemoteDs

class CampaignRepositoryImpl @Inject constructor(
    private val localDs: CampaignLocalDs,
    private val remoteDs: CampaignRemoteDs,
) : CampaignRepository {

    override suspend fun getCampaignOptions(
        request: GetCampaignCampaignOptionsRequest,
    ): Result<CampaignOptionData> {
        // A failed or null local check counts as false, so the caller gets an empty
        // CampaignOptionData success and no network call is made.
        val shouldShowWheel = localDs.shouldShowWheelOfFortune(request).getOrNull() ?: false
        if (!shouldShowWheel) {
            return Result.success(CampaignOptionData())
        }

        val response = remoteDs.getCampaignOptions(request)
        if (!response.isSuccess) {
            // A failed Result always holds an exception, so the remote error is passed on
            // unchanged and the local update below is skipped.
            return Result.failure(response.exceptionOrNull()!!)
        }

        // Only record the wheel as shown once the options were fetched successfully
        localDs.updateShouldShowWheelOfFortune()
        val responseData = response.getOrThrow().data
        // A successful response whose data is null still yields an empty CampaignOptionData rather
        // than a failure.
        val data = responseData?.toDomain() ?: CampaignOptionData()
        return Result.success(data)
    }

    override suspend fun cleanup() {
        localDs.cleanup()
    }
}
