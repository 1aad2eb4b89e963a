/*
 * Shows a voucher's extra-info title and description in one RecyclerView row; bind fills the row
 * from a VoucherExtraInfo and runs again each time the row is recycled.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.webLinkify
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherExtraInfo
import ro.calmero.android.databinding.VouchersDetailsItemExtraInfoBinding

class VoucherExtraInfoVH(private val binding: VouchersDetailsItemExtraInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(voucherExtraInfo: VoucherExtraInfo) {
        // The title goes through setTextAndVisibility, but the description is assigned directly
        // and then has webLinkify applied.
        binding.tvTitle.setTextAndVisibility(voucherExtraInfo.title)

        with(binding.tvDescription) {
            text = voucherExtraInfo.description
            webLinkify()
        }
    }
}
