/*
 * Binds a VoucherRemoteEntity into a cart voucher row with title and info text. Taps on the row
 * and on its apply button go to the same callback, with the entity and the adapter position. The
 * Delegator creates holders from the companion layout and passes its current isSingleVoucher flag,
 * so changing that var only affects holders created afterwards.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget.cart

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.databinding.ItemVouchersWidgetListCartBinding

class VoucherWidgetListCartViewHolder(
    view: View,
    private val onApplyVoucherFn: (VoucherRemoteEntity, Int) -> Unit,
    private val isSingleVoucher: Boolean = false,
) : LiveVH<VoucherRemoteEntity>(view) {

    val binding = ItemVouchersWidgetListCartBinding.bind(itemView)

    override fun bind(data: VoucherRemoteEntity, payloads: List<Any>?) {
        // Any payload skips the bind entirely, leaving the previously bound text and listeners in
        // place.
        if (!payloads.isNullOrEmpty()) return

        //layout
        binding.root.layoutParams.width = if (isSingleVoucher) {
            // In single-voucher mode the row stretches to the parent's width. Otherwise the width
            // from the inflated layout params is written back unchanged.
            ViewGroup.LayoutParams.MATCH_PARENT
        } else binding.root.layoutParams.width

        //bind data
        binding.tvVoucherTitle.text = data.title
        binding.tvVoucherInfo.text = data.info

        //actions
        binding.root.setOnClickListener { onApplyVoucherFn(data, bindingAdapterPosition) }
        // Both listeners call the same function, so tapping the button or the row has the same
        // effect.
        binding.btnApplyVoucher.setOnClickListener { onApplyVoucherFn(data, bindingAdapterPosition) }
    }

    class Delegator(
        private val onApplyVoucherFn: (VoucherRemoteEntity, Int) -> Unit,
        var isSingleVoucher: Boolean = false
    ) : VHDelegator<VoucherRemoteEntity>() {
        override fun create(parent: ViewGroup) = VoucherWidgetListCartViewHolder(
            view = newView(parent, resIdLayout),
            onApplyVoucherFn = onApplyVoucherFn,
            isSingleVoucher = isSingleVoucher
        )

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherRemoteEntity
        }
    }

    companion object {
        val resIdLayout = R.layout.item_vouchers_widget_list_cart
    }
}
