/*
 * Loads a voucher campaign for a page source and a list of offer ids, but only while the injected
 * module availability reports enabled. Otherwise it returns ApiResult.NetworkError without making
 * a request.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.core.network.ApiResult

class GetVoucherCampaignTask (
    private val repo: VouchersDataSource,
    private val availabilityModule: ModuleAvailability
) {

    /**
     * The optional arguments default to null and are forwarded to the repository unchanged.
     */
    suspend fun execute(
        pageSource: VouchersDataSource.VoucherCampaignPageSource,
        offerIds: List<Int>,
        headerReferer: String? = null,
        voucherCampaignId: String? = null,
        recSource: String? = null
    ): ApiResult<ApiResponse<GetVoucherCampaignResponse>> {
        return if (availabilityModule.isEnabled()) {
            repo.getVoucherCampaign(pageSource, offerIds, headerReferer, voucherCampaignId, recSource)
        } else {
            // This is the only result when the module is off, so callers see it whether or not any
            // network was touched.
            ApiResult.NetworkError
        }
    }
}
