/*
 * Implements VouchersDataSource against the network. Each Rx voucher operation forwards its
 * arguments to ApiService and passes the returned call through mapBody. The campaign lookup is
 * instead a suspend call that goes through VouchersApiService inside makeApiCall. The class keeps
 * nothing but the two services given to its constructor, so its methods need no particular call
 * order.
 */
package ro.calmero.android.cleancode.vouchers.data.source

import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource.VoucherCampaignPageSource
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.DeleteVoucher

class VouchersRemoteDataSource(
    private val apiService: ApiService,
    private val vouchersApiService: ro.calmero.android.cleancode.vouchers.data.source.VouchersApiService,
) : VouchersDataSource {

    /**
     * The return type is inferred from what mapBody yields for ApiService.getVouchers, and a null
     * headerReferer is forwarded as is.
     */
    override fun getVouchers(headerReferer: String?) = apiService.getVouchers(headerReferer).mapBody()

    override fun getVoucherDetails(voucherId: String, headerReferer: String?): Single<VoucherDetailsResponse> =
        apiService.getVoucherDetails(voucherId, headerReferer).mapBody()

    override fun addVoucher(
        voucherCode: String,
        headerReferer: String?,
        voucherSaveArea: String?,
        offerId: String?,
    ): Single<VoucherDetailsResponse> = apiService.addVoucher(
        voucherCode,
        headerReferer,
        voucherSaveArea,
        offerId
    ).mapBody()

    override fun applyVoucher(
        voucherHash: String,
        headerReferer: String?,
        sourceArea: String?,
    ): Single<VoucherByHashResponse> = apiService.applyVoucher(
        voucherHash, headerReferer, sourceArea
    ).mapBody()

    override fun applyVoucherSeries(
        voucherSeries: String,
        headerReferer: String?,
        sourceArea: String?,
    ): Single<VoucherByHashResponse> = apiService.applyVoucherSeries(
        voucherSeries, headerReferer, sourceArea
    ).mapBody()

    /**
     * Removal is keyed on the voucher hash rather than the id that getVoucherDetails takes, and it
     * calls the by-hash endpoint.
     */
    override fun removeVoucher(voucherHash: String) =
        apiService.removeVoucherByHash(voucherHash).mapBody()

    override fun getVoucherCampaignProgressData(
        campaignLabel: String,
        ref: String?
    ): Single<GetVoucherCampaignProgressResponse> {
        return apiService.getVoucherCampaignProgressData(campaignLabel, ref).mapBody()
    }

    /**
     * This is the suspend counterpart to the Rx methods: the service call runs inside makeApiCall,
     * so the caller receives an ApiResult rather than a Single.
     */
    override suspend fun getVoucherCampaign(
        pageSource: VoucherCampaignPageSource,
        offerIds: List<Int>,
        headerReferer: String?,
        voucherCampaignId: String?,
        recSource: String?,
    ): ApiResult<ApiResponse<GetVoucherCampaignResponse>> = makeApiCall {
        // Only ProductDetails uses the single-offer endpoint. Every other
        // VoucherCampaignPageSource value, including any added later, falls to the listing
        // endpoint.
        when (pageSource) {
            VoucherCampaignPageSource.ProductDetails -> {
                // Only the first offer id is sent, and voucherCampaignId and recSource are not
                // used on this path. For example, [12, 34] sends only 12. offerIds must be
                // non-empty here, because first() throws NoSuchElementException on an empty list.
                vouchersApiService.getPDVoucherCampaign(offerIds.first(), headerReferer)
            }
            else -> {
                // The whole offerIds list goes into the request body, and voucherCampaignId and
                // recSource are passed next to it by name, so an empty list does not throw on this
                // path.
                vouchersApiService.getListingVoucherCampaign(
                    reqBody = GetListingVoucherCampaignRequestBody(offerIds, true),
                    referer = headerReferer,
                    voucherCampaignId = voucherCampaignId,
                    recSource = recSource,
                )
            }
        }
    }

}
