/*
 * Holds the add-voucher row, forwards any tap on the whole row to the supplied callback and marks
 * the row activated from creation.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.databinding.VouchersItemAddBinding

class AddVoucherVH(
    binding: VouchersItemAddBinding,
    private val onAddClickFn: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onAddClickFn() }
        itemView.isActivated = true
    }
}
