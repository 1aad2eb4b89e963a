/*
 * Adds the voucher widget row to a delegate-based list of home items. It claims only
 * VouchersWidgetListingItem entries and inflates the row layout. It passes the click callback into
 * each new view holder, and on bind the holder receives the item's vouchers.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher

class VouchersWidgetAdapterDelegate(
        private val onClickVoucherFn: (WidgetVoucher, Int) -> Unit
) : AbsListItemAdapterDelegate<VouchersWidgetListingItem, DisplayableHomeItem, VouchersWidgetViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): VouchersWidgetViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(VouchersWidgetViewHolder.resIdLayout, parent, false)
        return VouchersWidgetViewHolder(view, onClickVoucherFn)
    }

    /**
     * Only the item's type decides; position and the other items are ignored.
     */
    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean = item is VouchersWidgetListingItem

    override fun onBindViewHolder(item: VouchersWidgetListingItem, viewHolder: VouchersWidgetViewHolder, payloads: MutableList<Any>) = viewHolder.bind(item)
}
