/*
 * Shows a disclaimer and a horizontal strip of icons for the products listed as unavailable in a
 * WalletSummaryUnavailableProduct. The icon adapter, the spacing between icons and the card's
 * background alpha are set up once in init. Bind then only swaps the disclaimer text and the icon
 * data for each item.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.CheckoutProductIconsAdapter
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletSummaryUnavailableProduct
import ro.calmero.android.databinding.ItemWalletInstallmentUnavailableProductsBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class WalletInstallmentUnavailableProductVH(private val binding: ItemWalletInstallmentUnavailableProductsBinding) :
    LiveVH<WalletSummaryUnavailableProduct>(binding.root) {

    private var iconAdapter: CheckoutProductIconsAdapter? = CheckoutProductIconsAdapter()

    init {
        with(binding) {
            rvUnavailableProducts.apply {
                adapter = iconAdapter
                // Adds the spacing once per holder, because adding the decoration again on every
                // bind would stack extra spacing on recycled rows.
                addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
            }
            // An alpha of 33 out of 255 gives about 13% opacity; it is set once here because bind
            // never changes it.
            root.background.alpha = 33
        }
    }

    override fun bind(data: WalletSummaryUnavailableProduct, payloads: List<Any>?) {
        with(binding) {
            tvDisclaimerMessage.setTextAndVisibility(data.disclaimer)
            // Hands this item's products to the icon adapter on every bind, so the icon strip
            // follows whichever item the row is currently showing.
            iconAdapter?.setData(data.unavailableProducts)
        }
    }

    class Delegator : VHDelegator<WalletSummaryUnavailableProduct>() {
        override fun create(parent: ViewGroup): WalletInstallmentUnavailableProductVH {
            val inflater = LayoutInflater.from(parent.context)
            return WalletInstallmentUnavailableProductVH(
                ItemWalletInstallmentUnavailableProductsBinding.inflate(inflater,parent,false)
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is WalletSummaryUnavailableProduct
        }

    }
}
