/*
 * Binds one payment option row in the installment modal: a checkbox, a title, a logo, an optional
 * slice info panel, and one of several promo or label texts. The checkbox and the row both pass
 * the whole item to onInstallmentSelect. Bind only reflects isSelected and never changes it, so a
 * new selection appears only after the adapter is given updated items. Every view is set on every
 * bind, and the unused ones are cleared, so recycled rows show nothing left over from an earlier
 * item.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSelectedItem
import ro.calmero.android.databinding.LayoutInstallmentModalItemBinding

class InstallmentSelectedItemVH(
    private val binding: LayoutInstallmentModalItemBinding,
    private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit
) : LiveVH<InstallmentSelectedItem>(binding.root) {

    override fun bind(data: InstallmentSelectedItem, payloads: List<Any>?) {
        with(binding) {
            cbInstallmentTitle.isChecked = data.isSelected
            // Both the checkbox and the whole row send the same item, so a tap anywhere on the row
            // selects this option.
            cbInstallmentTitle.setOnClickListener { onInstallmentSelect(data) }
            root.setOnClickListener { onInstallmentSelect(data) }
            tvInstallmentTitle.setTextAndVisibility(data.title)
            // The subtitle is shown only for the selected option; passing null hides it on all the
            // other rows.
            tvInstallmentSubTitle.setTextAndVisibility(if (data.isSelected) data.subtitle else null)
            ivLogoEcredit.setImageAndVisibility(data.logo, View.GONE)
            // When data is null the slice view is not rebound, so it stays hidden; otherwise
            // visibility below depends on selection.
            data.data?.let { sliceInfoView.bind(it) }
            sliceInfoView.isVisible = data.isSelected && data.data != null
            // Installments rows use a separate promo view from other payment types; the other
            // promo view is cleared here, so a recycled row does not keep its old text.
            when(data.type) {
                CheckoutPaymentType.Installments -> {
                    tvEcreditPromoText.setTextAndVisibility(data.promoText)
                    tvPromoText.setTextAndVisibility(null)
                }
                else -> {
                    tvPromoText.setTextAndVisibility(data.promoText)
                    tvEcreditPromoText.setTextAndVisibility(null)
                }
            }
            // A promo text takes precedence over the label, which is shown only when promoText is
            // null. For example, a row with promo "X" and a label shows only "X".
            if (data.promoText == null) tvLabelText.setTextAndVisibility(data.labelText)
            else tvLabelText.isVisible = false
        }
    }

    class Delegator(
        private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit
    ): VHDelegator<InstallmentSelectedItem>() {
        /**
         * Builds a holder around a row inflated without being attached to parent, leaving the
         * RecyclerView to attach it.
         */
        override fun create(parent: ViewGroup): InstallmentSelectedItemVH {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutInstallmentModalItemBinding.inflate(inflater, parent, false)
            return InstallmentSelectedItemVH(binding, onInstallmentSelect)
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is InstallmentSelectedItem
        }
    }
}
