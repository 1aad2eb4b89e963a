/*
 * Turns each extra-info entry of a VoucherDetails into a displayable title and description pair,
 * keeping the entries' order.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails

data class VoucherExtraInfo(
    val title: CharSequence,
    val description: CharSequence,
) : DisplayableVoucherDetails {
    companion object {
        /**
         * A null title or description becomes empty text, titles get an uppercased first letter,
         * and an empty extraInfo list gives an empty result.
         */
        fun createAll(voucher: VoucherDetails): List<VoucherExtraInfo> =
            voucher.extraInfo.map {
                VoucherExtraInfo(
                    title = it.title.orEmpty().capitalize(),
                    description = it.description.orEmpty(),
                )
            }
    }
}
