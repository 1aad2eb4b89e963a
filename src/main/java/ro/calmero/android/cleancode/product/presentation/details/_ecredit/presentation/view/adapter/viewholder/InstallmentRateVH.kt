/*
 * Renders one selectable installment-count option as a single clickable text row, and supplies the
 * Delegator that the list adapter uses to create rows for InstallmentRate items. A click reports
 * only the row position, so the owner of onItemSelected must map it back to its item and update
 * the selection, which the next bind then shows through the background.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRate
import ro.calmero.android.databinding.ItemEcreditInstallmentRateBinding

class InstallmentRateVH(
    private val binding: ItemEcreditInstallmentRateBinding,
    private val onItemSelected: (Int) -> Unit
) : LiveVH<InstallmentRate>(binding.root) {

    override fun bind(data: InstallmentRate, payloads: List<Any>?) {
        binding.root.apply {
            // Joins the count and the localized label with a space. For example, rateCount 6 gives
            // "6 " followed by the label text.
            text = "${data.rateCount} ${context.getString(R.string.installments_label)}"

            val background = if (data.isSelected)
                R.drawable.bg_rate_modal_selected
             else
                R.drawable.bg_main_gray_light_rounded
            setBackgroundResource(background)

            // Reads adapterPosition when the click happens, not at bind time, so the reported
            // position follows the row if it moves later.
            setOnClickListener { onItemSelected(adapterPosition) }
        }
    }

    class Delegator(
        val onItemSelected: (Int) -> Unit
    ) : VHDelegator<InstallmentRate>() {

        override fun create(parent: ViewGroup): InstallmentRateVH {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemEcreditInstallmentRateBinding.inflate(inflater, parent, false)

            return InstallmentRateVH(binding, onItemSelected)
        }

        override fun matchesViewType(item: Any): Boolean {
           return item is InstallmentRate
        }
    }
}
