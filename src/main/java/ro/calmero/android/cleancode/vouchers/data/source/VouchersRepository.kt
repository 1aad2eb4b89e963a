/*
 * Exposes the voucher operations through VouchersDataSource and hands each one, with its arguments
 * unchanged, to a single injected data source. It adds no caching, merging or transformation. The
 * Rx methods return the delegate's Single directly, and getVoucherCampaign returns the delegate's
 * ApiResult, so errors and threading come entirely from the delegate.
 */
package ro.calmero.android.cleancode.vouchers.data.source

import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource.VoucherCampaignPageSource
import io.reactivex.Single
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.DeleteVoucher

/**
 * The repository and its delegate implement the same interface, so callers can use either one. A
 * VouchersRemoteDataSource fits here, and so does any other VouchersDataSource.
 */
class VouchersRepository(
    private val remoteDs: VouchersDataSource,
) : VouchersDataSource {

    override fun addVoucher(
        voucherCode: String,
        headerReferer: String?,
        voucherSaveArea: String?,
        offerId: String?,
    ): Single<VoucherDetailsResponse> = remoteDs.addVoucher(
        voucherCode,
        headerReferer,
        voucherSaveArea,
        offerId
    )

    /**
     * These expression-bodied overrides take their return types from the delegate, so they follow
     * whatever VouchersDataSource declares.
     */
    override fun applyVoucher(
        voucherHash: String,
        headerReferer: String?,
        sourceArea: String?,
    ) = remoteDs.applyVoucher(voucherHash, headerReferer, sourceArea)

    override fun applyVoucherSeries(
        voucherSeries: String,
        headerReferer: String?,
        sourceArea: String?,
    ) = remoteDs.applyVoucherSeries(voucherSeries, headerReferer, sourceArea)

    /**
     * Named arguments keep the three nullable String parameters from being swapped by position.
     * All five values pass through untouched, so the page-source choice and any empty offerIds
     * list are handled by the delegate.
     */
    override suspend fun getVoucherCampaign(
        pageSource: VoucherCampaignPageSource,
        offerIds: List<Int>,
        headerReferer: String?,
        voucherCampaignId: String?,
        recSource: String?,
    ): ApiResult<ApiResponse<GetVoucherCampaignResponse>> {
        return remoteDs.getVoucherCampaign(
            pageSource = pageSource,
            offerIds = offerIds,
            headerReferer = headerReferer,
            voucherCampaignId = voucherCampaignId,
            recSource = recSource
        )
    }

    /**
     * The campaign label and the nullable ref are forwarded as given, with no defaulting of a null
     * ref.
     */
    override fun getVoucherCampaignProgressData(
        campaignLabel: String,
        ref: String?
    ) = remoteDs.getVoucherCampaignProgressData(campaignLabel, ref)

    override fun getVouchers(headerReferer: String?) = remoteDs.getVouchers(headerReferer)

    override fun getVoucherDetails(voucherId: String, headerReferer: String?) =
        remoteDs.getVoucherDetails(voucherId, headerReferer)

    override fun removeVoucher(voucherHash: String) = remoteDs.removeVoucher(voucherHash)
}
