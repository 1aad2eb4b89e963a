/*
 * Renders one installment-chooser row: a spinner of installment counts and a nested list of
 * installment descriptions inside a collapsible section. bind fills the spinner from the item and
 * installs a selection listener. Each selection reports the chosen count through
 * onSpinnerItemSelectedFn and rebuilds the description list from the item's offer and products via
 * bindInstallmentsDesc. The expand hit area toggles the collapsible group, except for items marked
 * expanded, where bind keeps the group open and drops the listener.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription.Companion.createAll
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemOnlineChooserInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.ECreditInstallmentsListingAdapter
import ro.calmero.android.databinding.ItemEcreditOnlineInstallmentsNewBinding

@SuppressLint("SetTextI18n")
class ECreditProductOnlineChooserInstallmentsVH(
    private val binding: ItemEcreditOnlineInstallmentsNewBinding,
    private val onSpinnerItemSelectedFn: (Int) -> Unit,
    onAddToCartClickFn: (String) -> Unit,
    onBankNameClickFn: (String) -> Unit,
    private val showExtendedData: Boolean,
    private val onContentExpansion: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Nullable so bind can create it lazily from itemView's context; after the first bind it is
     * never null, which the later !! relies on.
     */
    private var spinnerAdapter: ArrayAdapter<String>? = null
    /**
     * Kept for the holder's whole life; only its data is replaced, through bindInstallmentsDesc.
     */
    private val descAdapter = ECreditInstallmentsListingAdapter(
        onAddToCartClickFn,
        onBankNameClickFn
    )

    init {
        binding.rvEcreditInstallments.adapter = descAdapter

        setExpandClickListener()
    }

    private fun setExpandClickListener() {
        binding.viewExpandHitArea.setOnClickListener {
            // Visibility is read before toggling, so onContentExpansion fires only when the group
            // goes from GONE to shown, never on collapse.
            if (binding.groupExpandableContent.visibility == View.GONE)
                onContentExpansion()
            binding.groupExpandableContent.visibility =
                if (binding.groupExpandableContent.isVisible) View.GONE else View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    fun bind(item: ECreditItemOnlineChooserInstallment) {
        // The spinner adapter is built once per holder; its labels are refilled from each bound item.
        if (spinnerAdapter == null) {
            spinnerAdapter = ArrayAdapter<String>(itemView.context, R.layout.item_ecredit_spinner)
            binding.spinnerEcreditInstallment.adapter = spinnerAdapter
        }
        spinnerAdapter!!.clear()
        // There is one label per data entry, in the same order, so a spinner position is also an
        // index into item.data; for example, data [6, 12] gives labels for 6 and 12, and position
        // 1 later maps back to 12.
        spinnerAdapter!!.addAll(item.data.map { "$it ${itemView.context.getString(R.string.installments_label).lowercase(Locale.getDefault())}" })

        // indexOfBestSelection must be a valid index into item.data, since the spinner has exactly
        // one entry per element.
        binding.spinnerEcreditInstallment.setSelection(item.indexOfBestSelection)
        binding.spinnerEcreditInstallment.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // The count, not the position, goes to the callback; the description list is
                    // then rebuilt for that count with the holder's showExtendedData flag.
                    onSpinnerItemSelectedFn(item.data[position])
                    bindInstallmentsDesc(
                        createAll(
                            item.offer,
                            item.products,
                            item.data[position],
                            showExtendedData
                        )
                    )
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        // Expanded items show the content permanently: the expand button is hidden and the hit
        // area's listener removed; collapsed items get them back.
        if (item.expanded) {
            binding.groupExpandableContent.visibility = View.VISIBLE
            binding.btnExpand.visibility = View.GONE
            binding.viewExpandHitArea.setOnClickListener(null)
        } else {
            binding.groupExpandableContent.visibility = View.GONE
            binding.btnExpand.visibility = View.VISIBLE
            setExpandClickListener()
        }
    }

    fun bindInstallmentsDesc(data: List<ECreditItemInstallmentDescription>) {
        this.descAdapter.setData(data)
    }
}
