/*
 * Shows a row holding a list of installment rates and tracks which rate is selected. The selection
 * lives in two places: the isSelected flag on each InstallmentRate in the adapter's current list,
 * and the currentSelection index. bind takes the index from the incoming data. Taps from
 * InstallmentRateVH go through onRateSelectedFn, which clears the old item, marks the new one,
 * reports the new item's rateCount to onItemSelected and stores the new index.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRatesECredit
import ro.calmero.android.databinding.ItemEcreditInstallmentRateListBinding

class InstallmentRateListVH(
    private val binding: ItemEcreditInstallmentRateListBinding,
    private val onItemSelected: ((Int) -> Unit)?,
) : LiveVH<InstallmentRatesECredit>(binding.root) {

    /**
     * -1 means nothing is selected; updateItemSelection ignores that index because getOrNull
     * returns null for it.
     */
    private var currentSelection: Int = -1

    class Delegator(
        val onItemSelected: ((Int) -> Unit)? = null,
    ) : VHDelegator<InstallmentRatesECredit>() {

        override fun create(parent: ViewGroup): InstallmentRateListVH {
            val binding = ItemEcreditInstallmentRateListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return InstallmentRateListVH(
                binding = binding,
                onItemSelected = onItemSelected
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is InstallmentRatesECredit
        }
    }

    /**
     * This must stay above liveAdapter, because properties initialize in declaration order and the
     * delegator would otherwise receive a null function. Example: a selection moving from 2 to 0
     * clears and redraws item 2, marks item 0, reports its rateCount and sets currentSelection to
     * 0.
     */
    private val onRateSelectedFn: (Int) -> Unit = { newSelection ->
        updateItemSelection(currentSelection, false)

        updateItemSelection(newSelection, true)
        getItemFromAdapter(newSelection)?.let { item ->
            onItemSelected?.invoke(item)
        }
        currentSelection = newSelection
    }

    private val liveAdapter =
        LiveAdapter<InstallmentRate>()
            .withDelegator(InstallmentRateVH.Delegator(onRateSelectedFn))

    init {
        binding.spinnerEcreditInstallment.adapter = liveAdapter
    }

    override fun bind(data: InstallmentRatesECredit, payloads: List<Any>?) {
        // indexOfFirst gives -1 when no rate is selected and the first match when several are.
        currentSelection = data.list.indexOfFirst { it.isSelected }

        liveAdapter.submitList(data.list)
        binding.spinnerEcreditInstallment.scrollToPosition(currentSelection)
    }

    private fun updateItemSelection(position: Int, shouldSelect: Boolean) {
        // The flag is flipped on the list's own object and only that position is notified, so just
        // its holder rebinds; an out-of-range index does nothing.
        liveAdapter.currentList.getOrNull(position)?.apply {
            isSelected = shouldSelect
            liveAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Returns null for an out-of-range position, in which case onRateSelectedFn skips the
     * callback.
     */
    private fun getItemFromAdapter(position: Int) = liveAdapter.currentList.getOrNull(position)?.rateCount
}
