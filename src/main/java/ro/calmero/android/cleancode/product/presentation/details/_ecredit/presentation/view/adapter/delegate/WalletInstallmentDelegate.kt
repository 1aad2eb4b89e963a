/*
 * Lets the e-credit details list show CheckoutPaymentMethod items, a checkout model, through
 * WalletInstallmentVH. The generic bound of AbsListItemAdapterDelegate requires
 * CheckoutPaymentMethod to be a subtype of DisplayableEcreditItem, which is what lets it appear in
 * this list.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.WalletInstallmentVH

/**
 * The optional add-to-cart callback, null by default, is forwarded to each holder as is; what
 * happens without it is up to WalletInstallmentVH.
 */
internal class WalletInstallmentDelegate(
    private val onAddToCartPayment: ((CheckoutPaymentType) -> Unit)? = null
) : AbsListItemAdapterDelegate<CheckoutPaymentMethod, DisplayableEcreditItem, WalletInstallmentVH>() {

    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean = item is CheckoutPaymentMethod

    override fun onCreateViewHolder(parent: ViewGroup): WalletInstallmentVH {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(WalletInstallmentVH.layout, parent, false)
        return WalletInstallmentVH(
            layoutView,
            onAddToCartPayment
        )
    }

    override fun onBindViewHolder(
        item: CheckoutPaymentMethod,
        viewHolder: WalletInstallmentVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
