/*
 * Holds the main details of a voucher (title, series, info text and validation), copied field by
 * field from a VoucherDetails.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherValidation

data class VoucherInfo(
    val title: CharSequence,
    val series: CharSequence,
    val info: CharSequence,
    val validation: VoucherValidation,
) : DisplayableVoucherDetails {
    companion object {
        /**
         * Values are passed through as they are, with no null replacement or capitalizing, unlike
         * VoucherExtraInfo.createAll.
         */
        fun create(voucher: VoucherDetails): VoucherInfo = VoucherInfo(
            title = voucher.title,
            series = voucher.series,
            info = voucher.info,
            validation = voucher.validation,
        )
    }
}
