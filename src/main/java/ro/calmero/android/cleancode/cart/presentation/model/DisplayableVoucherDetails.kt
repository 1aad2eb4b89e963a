/*
 * Cart display item that pairs a remote voucher with an optional currency.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity

class DisplayableVoucherDetails(val voucher: VoucherRemoteEntity, val currency: String?) : DisplayableItem {
    companion object {
        /**
         * Because of JvmOverloads, Java callers also get create(voucherData), where currency
         * defaults to null.
         */
        @JvmStatic
        @JvmOverloads
        fun create(currency: String? = null, voucherData: VoucherRemoteEntity) =
            DisplayableVoucherDetails(voucherData, currency)
    }
}
