/*
 * Shows the view model's displayable rows in a RecyclerView, mapping each row's class to one of
 * three view types and inflating a matching binding and holder. updateItems replaces the whole
 * list and redraws every row. Only the VoucherInfo holder receives the apply callback, and
 * VoucherExtraSpace rows are created but never bound.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.vouchers.domain.model.details.DisplayableVoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherExtraInfo
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherExtraSpace
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherInfo
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder.VoucherExtraInfoVH
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder.VoucherExtraSpaceVH
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder.VoucherInfoVH
import ro.calmero.android.databinding.VoucherDetailsItemExtraSpaceBinding
import ro.calmero.android.databinding.VouchersDetailsItemExtraInfoBinding
import ro.calmero.android.databinding.VouchersDetailsItemInfoBinding

class VoucherDetailsAdapter(
    private val onApplyClickFn: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants link getItemViewType to onCreateViewHolder, and both map anything unmatched
     * to infoViewType.
     */
    companion object {
        const val infoViewType = 0
        const val extraInfoViewType = 1
        const val extraSpaceViewType = 2
    }

    private val items = mutableListOf<DisplayableVoucherDetails>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list show
     * only after another updateItems call.
     */
    fun updateItems(data: List<DisplayableVoucherDetails>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any row other than the two checked classes falls to infoViewType; for example, a
        // VoucherInfo gives 0.
        return when (items[position]) {
            is VoucherExtraInfo -> extraInfoViewType
            is VoucherExtraSpace -> extraSpaceViewType
            else -> infoViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            extraInfoViewType -> {
                // The view is inflated with attachToParent false because RecyclerView attaches it
                // itself.
                val binding =
                    VouchersDetailsItemExtraInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherExtraInfoVH(binding)
            }
            extraSpaceViewType -> {
                val binding =
                    VoucherDetailsItemExtraSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherExtraSpaceVH(binding)
            }
            else -> {
                val binding =
                    VouchersDetailsItemInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // This is the only holder given onApplyClickFn, so only the info row can trigger
                // the apply callback.
                VoucherInfoVH(binding, onApplyClickFn)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts skip binding if the holder and item types disagree, and VoucherExtraSpace
        // rows match no branch, so they get no bind call.
        when (val item = items[position]) {
            is VoucherInfo -> (holder as? VoucherInfoVH)?.bind(item)
            is VoucherExtraInfo -> (holder as? VoucherExtraInfoVH)?.bind(item)
        }
    }

    override fun getItemCount() = items.size
}
