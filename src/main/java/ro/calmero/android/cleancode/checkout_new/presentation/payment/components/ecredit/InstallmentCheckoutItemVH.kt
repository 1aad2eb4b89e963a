/*
 * Shows one eCredit installment option as a list row: a header with title, checkbox, logo and
 * promo label, plus a details view that appears only while the option is selected. Clicks on the
 * checkbox or the header report the whole installment upward. The details view's terms-checkbox
 * and dynamic-field events are passed on to the optional lambdas given to the holder. The nested
 * Delegator claims CheckoutECreditInstallment items, inflates the row layout and gives its own
 * callbacks to every holder it creates, so all rows report to the same handlers.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment
import ro.calmero.android.databinding.LayoutInstallmentCheckoutItemBinding

class InstallmentCheckoutItemVH(
    private val binding: LayoutInstallmentCheckoutItemBinding,
    private val onInstallmentSelected: ((CheckoutECreditInstallment) -> Unit)? = null,
    private val onCheckTermsAndConditions: ((Boolean) -> Unit)? = null,
    private val onDynamicFieldUpdated: ((String, Any?) -> Unit)? = null
) : LiveVH<CheckoutECreditInstallment>(binding.root) {

    override fun bind(data: CheckoutECreditInstallment, payloads: List<Any>?) {
        with(binding) {

            // Configurare Header
            tvInstallmentTitle.setTextAndVisibility(data.title)
            // The checked state is reset from the model on each bind, so after a rebind the
            // checkbox follows data.isSelected rather than an earlier click.
            cbInstallment.isChecked = data.isSelected

            // Acțiuni Click
            cbInstallment.setOnClickListener {
                // The listener captures this bind's item; because it is replaced on every bind, a
                // recycled row reports its current installment.
                onInstallmentSelected?.invoke(data)
            }
            // The header does the same as the checkbox, so tapping anywhere on it selects the
            // option.
            clInstallmentHeader.setOnClickListener {
                onInstallmentSelected?.invoke(data)
            }

            // GONE is passed as the hidden state, so a missing logo takes no space in the header.
            ivLogo.setImageAndVisibility(data.logoUrl, View.GONE)
            tvPromoText.visibility = if (data.isPromo)
                View.VISIBLE
            else View.GONE

            // Gestionare Detalii
            viewDetails.visibility = if (data.isSelected)
                // Only the selected row expands its details, so at most the rows marked selected
                // show terms and dynamic fields.
                View.VISIBLE
            else View.GONE
            // Propagare evenimente în sus
            viewDetails.onTermsAndConditionsChecked = { isChecked ->
                onCheckTermsAndConditions?.invoke(isChecked)
            }

            // Both forwarding listeners do nothing when the matching callback is null.
            viewDetails.onDynamicFieldUpdated = { key, value ->
                onDynamicFieldUpdated?.invoke(key, value)
            }



            // Apelăm bind-ul direct al view-ului
            viewDetails.bind(data)
        }
    }

    class Delegator(
        private val onInstallmentSelected: ((CheckoutECreditInstallment) -> Unit)? = null,
        private val onCheckTermsAndConditions: ((Boolean) -> Unit)? = null,
        private val onDynamicFieldUpdated: ((String, Any?) -> Unit)? = null

        ) : VHDelegator<CheckoutECreditInstallment>() {
        override fun matchesViewType(item: Any): Boolean = item is CheckoutECreditInstallment

        override fun create(parent: ViewGroup): LiveVH<CheckoutECreditInstallment> {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = LayoutInstallmentCheckoutItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InstallmentCheckoutItemVH(
                binding,
                onInstallmentSelected,
                onCheckTermsAndConditions,
                onDynamicFieldUpdated
            )        }


    }

}
