/*
 * Binds the main voucher-details row from a VoucherInfo. The expiry text comes from the shared
 * getVoucherDate formatter, and the apply button appears only for usable vouchers and forwards
 * clicks to the adapter's callback.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherInfo
import ro.calmero.android.cleancode.vouchers.util.getVoucherDate
import ro.calmero.android.databinding.VouchersDetailsItemInfoBinding

class VoucherInfoVH(
    private val binding: VouchersDetailsItemInfoBinding,
    private val onApplyClickFn: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(voucherInfo: VoucherInfo) {
        with(binding) {
            tvTitle.text = voucherInfo.info
            tvInfo.text = voucherInfo.title
            tvExpiration.text = voucherInfo.validation.getVoucherDate(itemView.context)
            // The series is appended straight after the resource text with no separator, so any
            // spacing must be part of R.string.series.
            tvSeries.text = itemView.context.getString(R.string.series) + voucherInfo.series
            btnApply.isVisible = voucherInfo.validation.usable
            btnApply.setOnClickListener { onApplyClickFn() }
        }
    }
}
