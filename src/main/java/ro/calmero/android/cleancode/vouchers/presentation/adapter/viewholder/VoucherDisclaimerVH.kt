package ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.vouchers.domain.model.voucher.VoucherDisclaimer
import ro.calmero.android.databinding.VouchersItemDisclaimerBinding

/**
 * Row that only shows the disclaimer text of the voucher list.
 */
class VoucherDisclaimerVH(private val binding: VouchersItemDisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: VoucherDisclaimer) {
        binding.tvDisclaimer.text = item.disclaimer
    }
}
