/*
 * Shows a card installments panel: a spinner of Installment choices, a nested list of the chosen
 * entry's rates, and an expandable section with an add-to-cart button. Each bind fills the spinner
 * from the item. Picking an entry fills the nested adapter, the bank texts and the logo, then
 * reports the choice through onSpinnerCardItemSelectedFn. The item sets the expanded state on
 * every bind, while the hit area can toggle it locally and calls onContentExpansion only when
 * opening. The Mastercard logo is hidden when the app version type is Bulgary.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.CardInstallmentsItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.CardInstallmentsAdapter
import ro.calmero.android.databinding.ItemCardInstallmentsNewBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.utils.ConstantsApi

class CardInstallmentsVH(
    private val binding: ItemCardInstallmentsNewBinding,
    private val onSpinnerCardItemSelectedFn: (Installment) -> Unit,
    private val onAddToCartCardInstallmentsClickFn: () -> Unit,
    private val onContentExpansion: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This adapter is created once per holder and reused across binds. It gets data only from
     * bindInstallmentsData, so the rates list stays empty until the spinner reports a selection.
     */
    private var installmentsAdapter = CardInstallmentsAdapter()
    private var spinnerAdapter: ArrayAdapter<Installment>? = null

    init {
        binding.ivMastercardLogo.isVisible =
            ConstantsApi.CURRENT_VERSION_TYPE != EmagAppVersion.Bulgary

        binding.rvInstallmentsValues.adapter = installmentsAdapter
        binding.btnInstallmentAddToCart.setOnClickListener {
            onAddToCartCardInstallmentsClickFn()
        }

        setExpandToggle()
    }

    private fun setExpandToggle() {
        binding.viewExpandHitArea.setOnClickListener {
            // This check runs before the flip, so onContentExpansion is called only when the
            // content goes from hidden to shown, never when it collapses.
            if (binding.groupExpandableContent.isGone) {
                onContentExpansion()
            }
            binding.groupExpandableContent.isVisible = !binding.groupExpandableContent.isVisible
        }
    }

    fun bind(item: CardInstallmentsItem) {
        bindSpinner(item)
    }

    private fun bindSpinner(item: CardInstallmentsItem) {
        // The spinner adapter is created only on the first bind and refilled on every bind, so
        // indexOf below is taken against the same list the spinner shows.
        if (spinnerAdapter == null) {
            spinnerAdapter = ArrayAdapter<Installment>(
                itemView.context,
                R.layout.item_ecredit_spinner
            )

            binding.spinnerBank.adapter = spinnerAdapter
        }
        spinnerAdapter?.clear()
        spinnerAdapter?.addAll(item.installments)
        binding.spinnerBank.setSelection(item.installments.indexOf(item.selected))
        // The listener is replaced on every bind so it holds the current item's offer rather than
        // the offer of the item this holder showed before.
        binding.spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // It reads the spinner's selected item instead of using position. The cast is to
                // Installment because the adapter is an ArrayAdapter of Installment.
                val selected: Installment = adapterView?.selectedItem as Installment
                bindInstallmentsData(selected, item.offer)
                onSpinnerCardItemSelectedFn(selected)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // An expanded item pins the content open: the expand button is hidden and the hit area
        // stops toggling. A collapsed item restores the closed content, the button and the toggle.
        if (item.expanded) {
            binding.groupExpandableContent.isVisible = true
            binding.btnExpand.isGone = true
            binding.viewExpandHitArea.setOnClickListener(null)
        } else {
            binding.groupExpandableContent.isVisible = false
            binding.btnExpand.isGone = false
            setExpandToggle()
        }
    }

    private fun bindInstallmentsData(selected: Installment, offer: Offer?) {
        // A null map counts as empty. On a shared key the extended value wins: standard {k=1.0}
        // plus extended {k=2.0, m=3.0} gives {k=2.0, m=3.0}.
        val installments = (selected.standard ?: mapOf()) + (selected.extended ?: mapOf())

        installmentsAdapter.setData(
            data = installments,
            offer = offer
        )

        binding.tvCreditTypeName.text = selected.programName
        binding.ivCardLogo.setImageAndVisibility(selected.cardLogo, View.GONE)
        binding.tvBankName.text = selected.bank
    }
}
