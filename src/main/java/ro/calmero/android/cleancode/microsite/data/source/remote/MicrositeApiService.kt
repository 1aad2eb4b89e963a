/*
 * Retrofit declarations for the two suspend microsite endpoints; Retrofit generates their
 * implementation.
 */
package ro.calmero.android.cleancode.microsite.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignData
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData

interface MicrositeApiService {

    /**
     * LABEL fills the path segment, referer is sent as the Referer header and refParam as the ref
     * query parameter.
     */
    @GET("label-campaign/{LABEL}")
    suspend fun getLabelCampaign(
        @Path("LABEL") label: String?,
        @Header("Referer") referer: String?,
        @Query("ref") refParam: String?
    ): ApiResponse<LabelCampaignData>

    @GET
    suspend fun getLiveFeed(@Url liveFeedUrl: String): ApiResponse<MicrositeLiveFeedData>
}
