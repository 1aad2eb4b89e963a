/*
 * Builds a Single that fetches a campaign's progress from the vouchers data source by campaign
 * label and an optional ref. The repository Single is passed through the base class's doChecks,
 * and the error handler, which may be null, is handed to that base class.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource

class GetVoucherCampaignProgressTask(
    private val repo: VouchersDataSource,
    errorHandler: ErrorHandler?
) : SingleUseCaseWithErrorHandler<GetVoucherCampaignProgressResponse, GetVoucherCampaignProgressTask.Params>(errorHandler) {

    data class Params(val campaignLabel: String, val ref: String? = null)

    override fun buildUseCaseSingle(params: Params?): Single<GetVoucherCampaignProgressResponse> {
        /**
         * Null params throw IllegalArgumentException as soon as the Single is built, before the
         * repository is called.
         */
        return params?.let { repo.getVoucherCampaignProgressData(it.campaignLabel, it.ref).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null.")
    }
}
