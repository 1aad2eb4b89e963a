/*
 * Fetches the user's vouchers and narrows each response to a short WidgetVoucher list, which is
 * filtered against an expiration limit, converted, ordered by days until expiration and cut to a
 * count. SingleUseCaseWithChecks receives the result scheduler and a module availability that
 * defaults to AlwaysEnabledModuleAvailability. A null Params throws IllegalArgumentException.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import io.reactivex.Scheduler
import java.util.Calendar
import java.util.Date
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherReportingType
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * Pattern passed to DateUtils.getDateFromString when reading each voucher's validUntil date.
 */
private const val serverDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"

/**
 *  Fetches the Vouchers for a given user
 *  @param postExecutionThread The Scheduler onto which to observe results.
 */
class GetUserVouchersTask(
        private val repo: VouchersDataSource,
        postExecutionThread: Scheduler,
        moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability):
        SingleUseCaseWithChecks<List<WidgetVoucher>, GetUserVouchersTask.Params>(
                postExecutionThread = postExecutionThread, moduleAvailability = moduleAvailability) {

    /**
     *
     * @param daysUntilExpirationLimit  Fetches Vouchers that end in 1 day/2 days/3 days/etc
     * @param countLimit The limit of Vouchers that are fetched.
     */
    data class Params(val daysUntilExpirationLimit: Int,
                      val countLimit: Int,
                      val headerReferer: String?) {

        companion object {
            /**
             * Default limits: vouchers valid until before thirty days from now, at most ten of
             * them, with the HOME referer.
             */
            val default = Params(
                    daysUntilExpirationLimit = 30,
                    countLimit = 10,
                    headerReferer = RefererTrackerLinks.HOME.value)
        }
    }
    /**
     * Executes the current use case.
     *
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    override fun buildUseCaseSingle(params: Params?) = params?.let {
        repo.getVouchers(params.headerReferer).map { envelope ->
            val today = Calendar.getInstance().time
            // This is recomputed on every emission, so the limit counts from when the response
            // arrives. With 30 days on the 1st of a 31-day month, only vouchers whose validUntil
            // falls strictly before the 31st pass.
            val expirationDayLimit = DateUtils.addDaysToDate(today, params.daysUntilExpirationLimit)
            // A null data or vouchers list yields an empty result rather than an error, and a
            // countLimit of 0 also yields an empty list.
            envelope
                    .data
                    ?.vouchers
                    // keep usable, non-coin vouchers that expire before the limit
                    ?.filter { voucherRemoteEntity ->
                        run {
                            val validUntil: Date = DateUtils.getDateFromString(voucherRemoteEntity.validUntil?.date, serverDateFormat)
                            // A missing reportingType counts as valid; only the coin voucher type
                            // is excluded.
                            val reportingTypeValid = voucherRemoteEntity.reportingType == null ||
                                    voucherRemoteEntity.reportingType != VoucherReportingType.COINS_VOUCHER.apiValue
                            return@filter reportingTypeValid &&
                                    !voucherRemoteEntity.expired &&
                                    voucherRemoteEntity.usable &&
                                    validUntil.before(expirationDayLimit)
                        }
                    }
                    .orEmpty()
                    .map { voucherRemoteEntity -> WidgetVoucher.create(voucherRemoteEntity) }
                    .sortedBy { it.daysUntilExpiration }
                    .take(params.countLimit)
        }
    } ?: throw IllegalArgumentException("Params cannot be null")

}
