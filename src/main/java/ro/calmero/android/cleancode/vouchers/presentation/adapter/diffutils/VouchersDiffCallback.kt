/*
 * Compares an old and a new row list for DiffUtil so VouchersAdapter only updates rows that really
 * changed. Vouchers are matched by id and count as changed only when their selection flips. All
 * other rows are compared with equals.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.DisplayableVoucherItem
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher

class VouchersDiffCallback(
    private val oldItems: List<DisplayableVoucherItem>,
    private val newItems: List<DisplayableVoucherItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Matching vouchers by id means a voucher whose fields changed is still treated as the
        // same row, not as a removal plus an insertion.
        return if (oldItem is Voucher && newItem is Voucher) {
            oldItem.id == newItem.id
        } else oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is Voucher && newItem is Voucher) {
            // Only isSelected is compared here, so other field changes on a voucher with the same
            // id do not trigger a rebind.
            oldItem.isSelected == newItem.isSelected
        } else oldItem == newItem
    }

}
