/*
 * Holds a divider row between list items. It binds no data and handles no taps.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.databinding.VouchersItemDividerBinding

class VoucherDividerVH(binding: VouchersItemDividerBinding) : RecyclerView.ViewHolder(binding.root)
