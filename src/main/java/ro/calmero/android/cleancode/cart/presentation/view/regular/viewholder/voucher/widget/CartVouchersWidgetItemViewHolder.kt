/*
 * Hosts the shared vouchers widget inside the cart list by handing binding to a
 * VouchersWidgetViewHolder built on the same item view. Factory gives the single callback it holds
 * to every holder it creates, and taps reach that callback carrying only the voucher.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetViewHolder
import ro.calmero.android.utils.objects.ItemAdapter

class CartVouchersWidgetItemViewHolder private constructor(
        itemView: View,
        onClickVoucherFn: (WidgetVoucher) -> Unit) : ItemAdapter.ItemViewHolder<CartVouchersWidgetItemHolder>(itemView) {

    /**
     * The widget's click lambda receives a voucher and a second argument; the second one is
     * dropped here.
     */
    private val realViewHolder: VouchersWidgetViewHolder = VouchersWidgetViewHolder(itemView) { voucher, _ -> onClickVoucherFn(voucher) }

    override fun onBindItemView(itemHolder: CartVouchersWidgetItemHolder, payloads: List<Any>) {
        super.onBindItemView(itemHolder, payloads)
        realViewHolder.bind(itemHolder.item)
    }

    class Factory(private val inflater: LayoutInflater,
                  private val onClickVoucherFn: (WidgetVoucher) -> Unit) : ItemAdapter.ItemViewHolder.Factory {

        /**
         * The return type narrows the interface's ItemViewHolder<*> to this class.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartVouchersWidgetItemViewHolder {
            return CartVouchersWidgetItemViewHolder(inflater.inflate(viewType, parent, false), onClickVoucherFn)
        }

    }

    companion object {
        const val VIEW_TYPE = R.layout.item_vouchers_widget
    }

}
