/*
 * Wraps a DisplayableVoucherDetails as a list item for the voucher details layout, and records
 * whether it is the final voucher row.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherDetails
import ro.calmero.android.utils.objects.ItemAdapter

class CartVoucherDetailsItemHolder(item: DisplayableVoucherDetails, val isLastVoucher: Boolean) : ItemAdapter.ItemHolder<DisplayableVoucherDetails>(item, -1) {

    override fun getItemViewType(): Int {
        return CartVoucherDetailsViewHolder.VIEW_TYPE
    }

}
