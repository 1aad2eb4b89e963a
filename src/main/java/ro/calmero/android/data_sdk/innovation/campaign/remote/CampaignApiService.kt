/*
 * Declares the Retrofit endpoint that fetches campaign options with a suspending GET and returns
 * the body wrapped in ApiResponse.
 */
package ro.calmero.android.data_sdk.innovation.campaign.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.innovation.campaign.remote.data.CampaignOptionsRemoteEntity

interface CampaignApiService {

    @GET("/innovation/campaign/options")
    suspend fun getCampaignOptions(): ApiResponse<CampaignOptionsRemoteEntity>
}
