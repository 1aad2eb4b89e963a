/*
 * Wraps a DisplayableVoucherAdd as a list item whose view type is the add-voucher layout id,
 * passing -1 as the second base argument.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherAdd
import ro.calmero.android.utils.objects.ItemAdapter

class CartVoucherAddItemHolder(item: DisplayableVoucherAdd) : ItemAdapter.ItemHolder<DisplayableVoucherAdd>(item, -1) {

    override fun getItemViewType(): Int {
        return CartVoucherAddViewHolder.VIEW_TYPE
    }

}
