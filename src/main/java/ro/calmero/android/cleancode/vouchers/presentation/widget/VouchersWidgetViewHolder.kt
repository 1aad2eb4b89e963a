/*
 * Hosts a nested RecyclerView of vouchers. Each holder creates one list adapter and keeps it, so
 * binding a row only swaps the data.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.presentation.widget.list.VouchersWidgetListAdapter

class VouchersWidgetViewHolder(
        view: View,
        onClickVoucherFn: (WidgetVoucher, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val resIdLayout = R.layout.item_vouchers_widget
    }

    /**
     * Built once with the click callback, so every rebind keeps forwarding clicks.
     */
    val adapter = VouchersWidgetListAdapter(onClickVoucherFn)

    init {
        view.findViewById<RecyclerView>(R.id.rvVouchers).adapter = adapter
    }

    fun bind(item: VouchersWidgetListingItem) {
        adapter.setData(item.data)
    }
}
