/*
 * Lists e-credit installment descriptions, one view-binding row for each. The two string callbacks
 * are taken once in the constructor and passed unchanged to every view holder the adapter creates,
 * so clicks inside a row reach the owner without passing through the adapter. setData swaps the
 * whole list reference and triggers a full redraw.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.ECreditProductInstallmentDescriptionVH
import ro.calmero.android.databinding.ItemEcreditInstallmentDescriptionBinding

class ECreditInstallmentsListingAdapter(
    private val onAddToCartClickFn: (String) -> Unit,
    private val onBankNameClickFn: (String) -> Unit
) : RecyclerView.Adapter<ECreditProductInstallmentDescriptionVH>() {

    private var data: List<ECreditItemInstallmentDescription> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(installments: List<ECreditItemInstallmentDescription>) {
        // The caller's list is kept by reference, not copied, so a later change made to it by the
        // caller shows up here without any notify call.
        data = installments
        notifyDataSetChanged()
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to RecyclerView, as its adapters
     * require.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ECreditProductInstallmentDescriptionVH(
            binding = ItemEcreditInstallmentDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onAddToCartClickFn = onAddToCartClickFn,
            onBankNameClickFn = onBankNameClickFn
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ECreditProductInstallmentDescriptionVH, position: Int) =
        holder.bind(data[position])
}
