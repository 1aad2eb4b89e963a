/*
 * Displays a single disclaimer text row in the voucher list. Its Delegator matches
 * VouchersDisclaimerUIModel items and inflates the layout without attaching it to the parent.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.databinding.VouchersItemDisclaimerV2Binding

class VoucherDisclaimerV2VH(
    private val binding: VouchersItemDisclaimerV2Binding
) : LiveVH<VoucherListingUIModel.VouchersDisclaimerUIModel>(binding.root) {

    /**
     * Payloads are ignored. Each bind only copies the model's title into the disclaimer view, so
     * any partial update rewrites this one field.
     */
    override fun bind(
        data: VoucherListingUIModel.VouchersDisclaimerUIModel,
        payloads: List<Any>?
    ) {
        with(binding){
            this.tvDisclaimer.text = data.title
        }
    }

    class Delegator: VHDelegator<VoucherListingUIModel.VouchersDisclaimerUIModel>(){

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherListingUIModel.VouchersDisclaimerUIModel
        }

        override fun create(parent: ViewGroup): VoucherDisclaimerV2VH {
            val binding = VouchersItemDisclaimerV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VoucherDisclaimerV2VH(binding)
        }
    }
}
