/*
 * Tells a RecyclerView list differ how to compare two voucher lists: rows are matched by id, and a
 * matched row is redrawn only when the two entities are not equal.
 */
package ro.calmero.android.cleancode.cart_new.utils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity

class VouchersDiffUtils {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<VoucherRemoteEntity>() {
            override fun areItemsTheSame(oldItem: VoucherRemoteEntity, newItem: VoucherRemoteEntity): Boolean {
                // Vouchers are matched by id, so a changed state updates the existing row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VoucherRemoteEntity, newItem: VoucherRemoteEntity): Boolean {
                // Defers to VoucherRemoteEntity's equals; a false result rebinds the matched row
                // in place.
                return oldItem == newItem
            }
        }
    }
}
