/*
 * Wraps the disclaimer text of a Vouchers result as a list item. Because create can return null,
 * its result is nullable, and callers must drop or skip a null item.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.voucher

import ro.calmero.android.cleancode.vouchers.domain.model.Vouchers

data class VoucherDisclaimer(
    val disclaimer: CharSequence,
) : DisplayableVoucherItem {
    companion object {
        // No disclaimer is shown while selecting a voucher
        fun create(data: Vouchers, isSelection: Boolean = false) =
            if (isSelection) null else VoucherDisclaimer(data.disclaimer)
    }
}
