/*
 * Feeds a RecyclerView with a mixed list of voucher screen rows: an add row, vouchers, a
 * disclaimer, dividers and a gift card banner. updateItems replaces the held list and lets
 * VouchersDiffCallback work out which positions changed. getItemViewType maps each row's class to
 * a view type constant, and onCreateViewHolder builds the matching holder from that constant.
 * onBindViewHolder then fills the holder from the same row.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.AddVoucher
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.DisplayableVoucherItem
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.VoucherDisclaimer
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.VoucherDivider
import ro.calmero.android.cleancode.vouchers.presentation.VoucherGiftCardBannerUIModel
import ro.calmero.android.cleancode.vouchers.presentation.adapter.diffutils.VouchersDiffCallback
import ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder.AddVoucherVH
import ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder.GiftCardBannerVH
import ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder.VoucherDisclaimerVH
import ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder.VoucherDividerVH
import ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder.VoucherVH
import ro.calmero.android.databinding.VouchersItemAddBinding
import ro.calmero.android.databinding.VouchersItemBinding
import ro.calmero.android.databinding.VouchersItemDisclaimerBinding
import ro.calmero.android.databinding.VouchersItemDividerBinding
import ro.calmero.android.databinding.VouchersItemGiftCardBinding

/**
 * The callbacks are handed to holders at creation: onAddClickFn to the add row, onVoucherClickFn
 * and onVoucherSelectionFn to each voucher row, and onGiftClickFn to the banner.
 */
class VouchersAdapter(
    private val onAddClickFn: () -> Unit,
    private val onVoucherClickFn: ((voucherId: String) -> Unit),
    private val onVoucherSelectionFn: (Voucher) -> Unit,
    private val onGiftClickFn: ((productId: String) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only updateItems changes this list, and every position the RecyclerView asks about is an
     * index into it.
     */
    private val items = mutableListOf<DisplayableVoucherItem>()

    /**
     * These codes are public so VouchersItemDecoration can choose spacing by row kind, and each
     * must stay distinct.
     */
    companion object {
        const val addViewType = 0
        const val voucherViewType = 1
        const val disclaimerViewType = 2
        const val dividerViewType = 3
        const val giftCardBannerViewType = 4
    }

    fun updateItems(data: List<DisplayableVoucherItem>) {
        // The diff is computed while items still holds the old rows. The callback keeps a
        // reference to this same list, so the diff must finish before the clear below.
        val diff = DiffUtil.calculateDiff(VouchersDiffCallback(items, data))
        items.apply {
            clear()
            addAll(data)
        }
        // Updates are dispatched only after the list is replaced, so getItemCount and binding
        // already see the new rows when the RecyclerView applies the inserts, removals and
        // changes.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        // Any class not matched first falls back to the voucher type. For example, rows
        // AddVoucher, Voucher, VoucherDivider give types 0, 1, 3.
        return when(items[position]) {
            is AddVoucher -> addViewType
            is VoucherDisclaimer -> disclaimerViewType
            is VoucherDivider -> dividerViewType
            is VoucherGiftCardBannerUIModel -> giftCardBannerViewType
            else -> voucherViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            addViewType -> AddVoucherVH(
                VouchersItemAddBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onAddClickFn
            )

            disclaimerViewType -> VoucherDisclaimerVH(
                VouchersItemDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            dividerViewType -> VoucherDividerVH(
                VouchersItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            giftCardBannerViewType -> GiftCardBannerVH(
                VouchersItemGiftCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onGiftClickFn
            )

            else -> VoucherVH(
                VouchersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onVoucherClickFn,
                onVoucherSelectionFn
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Add and divider rows get nothing bound. The holder type check skips binding when a row
        // and its holder do not match.
        when (val item = items[position]) {
            is Voucher -> { if (holder is VoucherVH) holder.bind(item) }
            is VoucherDisclaimer -> { if (holder is VoucherDisclaimerVH) holder.bind(item) }
            is VoucherGiftCardBannerUIModel -> { if (holder is GiftCardBannerVH) holder.bind(item) }
            else -> { }
        }
    }

    override fun getItemCount(): Int = items.size
}
