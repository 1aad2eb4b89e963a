/*
 * Retrofit endpoints that fetch voucher campaigns for a product listing or a single product page,
 * both wrapping the reply in ApiResponse.
 */
package ro.calmero.android.cleancode.vouchers.data.source

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse

interface VouchersApiService {
    /**
     * Offer ids travel in the POST body; Retrofit leaves the null header and query arguments out
     * of the request.
     */
    @POST("/voucher-campaign/listing")
    suspend fun getListingVoucherCampaign(
        @Body reqBody: GetListingVoucherCampaignRequestBody,
        @Header("X-Referer") referer: String? = null,
        @Query("vcr_campaign_id") voucherCampaignId: String? = null,
        @Query("rec[source]") recSource: String? = null
    ): ApiResponse<GetVoucherCampaignResponse>

    @GET("/voucher-campaign/product-page/{offer_id}")
    suspend fun getPDVoucherCampaign(
        @Path("offer_id") offerId: Int,
        @Header("X-Referer") referer: String? = null
    ): ApiResponse<GetVoucherCampaignResponse>
}
