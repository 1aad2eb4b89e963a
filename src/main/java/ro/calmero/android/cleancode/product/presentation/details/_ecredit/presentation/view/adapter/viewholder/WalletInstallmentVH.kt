/*
 * Shows one wallet payment method as a card with a title, an info view chosen by payment type and
 * an action button. bind hides all three info views, then shows and binds only the one matching
 * the item's type, taking the button label from the same branch; any other type gets no info view
 * and a null label. Clicking the button passes the item's type to the optional onAddToCartPayment
 * callback.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.databinding.ItemWalletInstallmentBinding

class WalletInstallmentVH(
    view: View,
    private val onAddToCartPayment: ((CheckoutPaymentType) -> Unit)? = null
) :
    RecyclerView.ViewHolder(view) {
    private val binding = ItemWalletInstallmentBinding.bind(itemView)

    fun bind(item: CheckoutPaymentMethod) {
        // Reset first so a recycled holder does not keep showing the info view of a previously
        // bound type.
        binding.bnpl2InfoView.isGone = true
        binding.sliceInfoView.isGone = true
        binding.slice12InfoView.isGone = true

        val btnLabel = when (item.type) {
            // apply returns the info view itself, so the label string is read from that view's
            // resources after it is bound and shown.
            CheckoutPaymentType.Bnpl2 -> binding.bnpl2InfoView.apply {
                bind(item)
                isVisible = true
            }.resources.getString(R.string.buy_wallet_installments_bnpl)

            CheckoutPaymentType.Slice -> binding.sliceInfoView.apply {
                bind(item)
                isVisible = true
            }.resources.getString(R.string.buy_wallet_installments_slice4)

            CheckoutPaymentType.Slice12 -> binding.slice12InfoView.apply {
                bind(item)
                isVisible = true
            }.resources.getString(R.string.buy_wallet_installments_slice12)
            else -> null
        }

        binding.tvTitle.text = item.label?.name
        binding.btnAction.setTextAndVisibility(btnLabel)
        // With no callback given, the click does nothing.
        binding.btnAction.setOnClickListener { onAddToCartPayment?.invoke(item.type) }

        binding.parentWalletInstallment.setBackgroundColor(
            binding.parentWalletInstallment.context.getColorCompat(R.color.widget_background)
        )
        binding.cvWalletInstallment.setCardBackgroundColor(
            binding.cvWalletInstallment.context.getColorCompat(R.color.card_background)
        )
    }

    companion object {
        val layout: Int
            get() = R.layout.item_wallet_installment
    }
}
