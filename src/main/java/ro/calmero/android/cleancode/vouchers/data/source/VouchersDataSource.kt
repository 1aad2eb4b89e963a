/*
 * Contract for listing, adding, applying and removing vouchers, and for fetching voucher campaigns
 * and campaign progress. Every member except getVoucherCampaign returns an RxJava Single; that one
 * suspends and returns an ApiResult wrapping the raw ApiResponse.
 */
package ro.calmero.android.cleancode.vouchers.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.DeleteVoucher

interface VouchersDataSource {

    /**
     * Referer defaults to null for listing, details and adding, so callers may omit it.
     */
    fun getVouchers(headerReferer: String? = null): Single<VouchersResponse>

    fun getVoucherDetails(voucherId: String, headerReferer: String? = null): Single<VoucherDetailsResponse>

    fun addVoucher(
        voucherCode: String,
        headerReferer: String? = null,
        voucherSaveArea: String? = null,
        offerId: String? = null
    ): Single<VoucherDetailsResponse>

    /**
     * Unlike the earlier calls, headerReferer and sourceArea have no defaults here, so callers
     * must pass them, even as null.
     */
    fun applyVoucher(
        voucherHash: String,
        headerReferer: String?,
        sourceArea: String?
    ): Single<VoucherByHashResponse>

    fun applyVoucherSeries(
        voucherSeries: String,
        headerReferer: String?,
        sourceArea: String?
    ): Single<VoucherByHashResponse>

    suspend fun getVoucherCampaign(
        pageSource: VoucherCampaignPageSource,
        offerIds: List<Int>,
        headerReferer: String? = null,
        voucherCampaignId: String? = null,
        recSource: String? = null
    ): ApiResult<ApiResponse<GetVoucherCampaignResponse>>

    fun getVoucherCampaignProgressData(
        campaignLabel: String,
        ref: String?
    ): Single<GetVoucherCampaignProgressResponse>


    /**
     * Takes only the hash, with no referer or area argument.
     */
    fun removeVoucher(voucherHash: String): Single<DeleteVoucher>

    /**
     * Tells getVoucherCampaign whether the offers come from a product page or a listing.
     */
    enum class VoucherCampaignPageSource {
        ProductDetails,
        ProductListing
    }
}
