/*
 * Wraps a VouchersWidgetListingItem as the list item for the vouchers widget layout, passing
 * ITEM_VOUCHERS_WIDGET_ID where the voucher holders pass -1.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget

import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ITEM_VOUCHERS_WIDGET_ID
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem
import ro.calmero.android.utils.objects.ItemAdapter

class CartVouchersWidgetItemHolder(item: VouchersWidgetListingItem) : ItemAdapter.ItemHolder<VouchersWidgetListingItem>(item, ITEM_VOUCHERS_WIDGET_ID) {

    override fun getItemViewType(): Int {
        return CartVouchersWidgetItemViewHolder.VIEW_TYPE
    }

}
