/*
 * Turns a remote voucher into an immutable widget model by computing the days left until its
 * expiry date and picking an urgency level from that count. The private constructor means every
 * instance must come from create.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.howManyDaysUntilDate

private const val serverDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"

data class WidgetVoucher private constructor(
    val id: String,
    val title: String,
    val daysUntilExpiration: Int,
    val description: String,
    val urgencyLevel: VoucherUrgencyLevel
) {
    companion object {
        fun create(voucher: VoucherRemoteEntity): WidgetVoucher {
            // The !! throws NullPointerException whenever getDateFromString returns null, so a
            // voucher without a readable expiry date cannot be converted.
            val daysUntilExpiration = howManyDaysUntilDate(
                DateUtils.getDateFromString(
                    voucher.validUntil?.date,
                    serverDateFormat
                )!!
            )

            // The voucher info is shown as the title and the voucher title as the description
            return WidgetVoucher(
                id = voucher.id.toString(),
                daysUntilExpiration = daysUntilExpiration,
                title = voucher.info.orEmpty(),
                description = voucher.title.orEmpty(),
                urgencyLevel = VoucherUrgencyLevel.getForNumberOfDays(daysUntilExpiration)
            )
        }
    }
}
