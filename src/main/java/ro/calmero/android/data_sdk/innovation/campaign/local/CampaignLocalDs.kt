/*
 * Contract for local state deciding whether the wheel of fortune shows, marking it seen, and
 * resetting that state.
 */
package ro.calmero.android.data_sdk.innovation.campaign.local

import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignRequest

interface CampaignLocalDs {
    suspend fun shouldShowWheelOfFortune(request: CampaignRequest): Result<Boolean>
    suspend fun updateShouldShowWheelOfFortune()
    suspend fun cleanup()
}
