/*
 * Binds a VoucherUIModel into a cart list row that shows the discount, a checkable title and an
 * optional campaign link. Taps do not change the row themselves; they are reported through the
 * callbacks with the adapter position. The Delegator builds the holder from its row layout and
 * claims any VoucherUIModel item. A rebind carrying the selection payload only refreshes the check
 * mark, while a bind without payloads fills every view.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget.cart

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel.VoucherUIModel
import ro.calmero.android.databinding.ItemVouchersWidgetListCartV2Binding

class CartVoucherWidgetListV2VH(
    view: View,
    private val onApplyVoucherFn: ((VoucherUIModel, Int) -> Unit)? = null,
    private val onVoucherCampaignLinkClickFn: ((link: String, position: Int) -> Unit)? = null,
) : LiveVH<VoucherUIModel>(view) {

    val binding = ItemVouchersWidgetListCartV2Binding.bind(itemView)

    override fun bind(data: VoucherUIModel, payloads: List<Any>?) {
        binding.root.setOnClickListener {
            // The tap sends a copy with isSelected flipped, so the caller decides the new state: a
            // selected voucher is reported with isSelected false. This listener is set before the
            // payload check, so partial rebinds also refresh the captured data.
            onApplyVoucherFn?.invoke(data.copy(isSelected = !data.isSelected), bindingAdapterPosition)
        }

        if (!payloads.isNullOrEmpty()) {
            // Only the first payload is checked. Any other non-empty payload list returns without
            // touching the views.
            if (payloads.firstOrNull() == "PAYLOAD_SELECTION_CHANGED") {
                binding.tvVoucherInfo.isChecked = data.isSelected
            }
            return
        }

        //bind data
        binding.tvVoucherCampaign.apply {
            setTextAndVisibility(data.campaignLink?.deeplinkLabel)
            setOnClickListener {
                // Clicking does nothing when campaignLink or its deeplink is null, even if a label
                // is shown.
                data.campaignLink?.deeplink?.let {
                    onVoucherCampaignLinkClickFn?.invoke(it, bindingAdapterPosition)
                }
            }
        }
        binding.tvVoucherTitle.text = data.discountInfo
        binding.tvVoucherInfo.apply {
            text = data.title
            isChecked = data.isSelected
        }
    }

    class Delegator(
        private val onApplyVoucherFn: ((VoucherUIModel, Int) -> Unit)? = null,
        private val onVoucherCampaignLinkClickFn: ((String, Int) -> Unit)? = null
    ) : VHDelegator<VoucherUIModel>() {
        override fun create(parent: ViewGroup) = CartVoucherWidgetListV2VH(
            view = newView(parent, R.layout.item_vouchers_widget_list_cart_v2),
            onApplyVoucherFn = onApplyVoucherFn,
            onVoucherCampaignLinkClickFn = onVoucherCampaignLinkClickFn
        )

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherUIModel
        }
    }
}
