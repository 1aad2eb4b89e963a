/*
 * Binds one voucher row: its text, expiry date and activated look, plus two buttons. One button
 * passes the voucher's id to a callback and the other passes the voucher itself.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers.util.getVoucherDate
import ro.calmero.android.databinding.VouchersItemBinding

class VoucherVH(
    private val binding: VouchersItemBinding,
    private val onVoucherClickFn: (String) -> Unit,
    private val onVoucherSelectionFn: (Voucher) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(voucher: Voucher) {
        // The activated look follows only usability. A usable but expired voucher therefore still
        // looks activated, while its apply button below stays hidden.
        itemView.isActivated = voucher.validation.usable

        binding.tvTitle.text = voucher.info
        binding.tvInfo.text = voucher.title

        binding.btnDetails.setOnClickListener {
            // The id reaches the callback as its string form, whatever its type.
            onVoucherClickFn(voucher.id.toString())
        }

        binding.btnApply.run {
            isVisible = (voucher.validation.usable && !voucher.validation.expired)
            setOnClickListener {
                onVoucherSelectionFn(voucher)
            }
        }

        binding.tvExpiration.text = voucher.getVoucherDate(itemView.context)
    }
}
