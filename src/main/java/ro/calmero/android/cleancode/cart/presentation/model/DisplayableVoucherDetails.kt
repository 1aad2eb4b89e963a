package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.holders.Voucher

class DisplayableVoucherDetails(val voucher: Voucher, val currency: String?) : DisplayableItem {
    /**
     * The factory takes currency first so Java callers can omit it via JvmOverloads; the
     * constructor order differs.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(currency: String? = null, voucherData: Voucher) =
            DisplayableVoucherDetails(voucherData, currency)
    }
}
