/*
 * Holds the cart's vouchers twice: as UI models for display and as the raw domain vouchers. Both
 * lists come from the same input in the same order, and a null input gives two empty lists.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel.VoucherUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.toUIModel
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher

data class DisplayableCartVouchersV2(
    val vouchersToShow: MutableList<VoucherUIModel>,
    //we are saving here all v2 vouchers, no matter their status
    val cartVouchers: MutableList<Voucher>
) : CartDisplayableItem {
    companion object {
        fun create(applicableVouchers: MutableList<Voucher>? = null): DisplayableCartVouchersV2 {
            // Each voucher is mapped with its own applied flag, and the second argument is always
            // false here.
            val vouchers: MutableList<VoucherUIModel> =
                applicableVouchers?.map { it.toUIModel(it.isApplied, false) }?.toMutableList()
                    ?: mutableListOf()
            val cartVouchers: MutableList<Voucher> = applicableVouchers?.toMutableList()
                ?: mutableListOf()
            return DisplayableCartVouchersV2(vouchers, cartVouchers)
        }
    }
}
