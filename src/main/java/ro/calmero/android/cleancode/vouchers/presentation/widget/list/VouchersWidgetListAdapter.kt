/*
 * Adapter that keeps its own list of WidgetVoucher and shows each item through
 * VouchersWidgetListViewHolder, handing the click callback to every holder. setData replaces the
 * whole list and redraws every row, so no per-item change animations run.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher

class VouchersWidgetListAdapter(private val onClickVoucherFn: (WidgetVoucher, Int) -> Unit) :
    RecyclerView.Adapter<VouchersWidgetListViewHolder>() {

    private val data = mutableListOf<WidgetVoucher>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<WidgetVoucher>) {
        data.apply {
            // The items are copied into the adapter's own list, so later changes to newData are
            // not seen until setData is called again.
            clear()
            addAll(newData)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VouchersWidgetListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(VouchersWidgetListViewHolder.resIdLayout, parent, false),
            onClickVoucherFn
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VouchersWidgetListViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
