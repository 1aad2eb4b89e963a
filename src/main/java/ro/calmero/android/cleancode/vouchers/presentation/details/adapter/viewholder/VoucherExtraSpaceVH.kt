/*
 * Defines a spacer row with no bind method, so it shows only what its layout inflates.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.databinding.VoucherDetailsItemExtraSpaceBinding

class VoucherExtraSpaceVH(binding: VoucherDetailsItemExtraSpaceBinding) :
    RecyclerView.ViewHolder(binding.root)
