/*
 * Tells RecyclerView's DiffUtil how to match voucher list rows between two submitted lists, which
 * matched rows need rebinding, and when a row only needs its selection redrawn.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel

class VouchersV2DiffUtils {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<VoucherListingUIModel>() {
            override fun areItemsTheSame(
                oldItem: VoucherListingUIModel,
                newItem: VoucherListingUIModel
            ): Boolean {
                return when {
                    // A voucher matches only when both id and info agree, so a voucher whose info
                    // changes is treated as removed and reinserted rather than updated.
                    oldItem is VoucherListingUIModel.VoucherUIModel && newItem is VoucherListingUIModel.VoucherUIModel ->
                        oldItem.id == newItem.id && oldItem.info == newItem.info
                    oldItem is VoucherListingUIModel.VouchersDisclaimerUIModel && newItem is VoucherListingUIModel.VouchersDisclaimerUIModel ->
                        oldItem.title == newItem.title
                    // The add and gift card rows match any row of the same type, so each is
                    // handled as a single slot in the list.
                    oldItem is VoucherListingUIModel.AddVoucherUIModel && newItem is VoucherListingUIModel.AddVoucherUIModel ->
                        true
                    oldItem is VoucherListingUIModel.VoucherGiftCardUIModel && newItem is VoucherListingUIModel.VoucherGiftCardUIModel ->
                        true
                    else ->
                        oldItem == newItem
                }
            }

            override fun areContentsTheSame(
                oldItem: VoucherListingUIModel,
                newItem: VoucherListingUIModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: VoucherListingUIModel,
                newItem: VoucherListingUIModel
            ): Any? {
                // When a matched voucher differs in isSelected, this payload lets the bind step
                // update only the selection; otherwise the default null payload asks for a full
                // rebind.
                return if (oldItem is VoucherListingUIModel.VoucherUIModel &&
                    newItem is VoucherListingUIModel.VoucherUIModel &&
                    oldItem.isSelected != newItem.isSelected
                ) {
                    "PAYLOAD_SELECTION_CHANGED"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
