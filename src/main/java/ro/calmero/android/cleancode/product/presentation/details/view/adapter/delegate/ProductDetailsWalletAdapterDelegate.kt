/*
 * Shows the wallet row of the product details list. ProductDetailsItemWallet items are claimed by
 * type, and their holders are built from a view binding rather than a layout id. Each holder
 * carries both wallet callbacks, and binding passes only the item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductDetailsItemWallet
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsWalletVH
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.ItemProductDetailsWalletBinding

/**
 * The installments callback is required and receives a nullable payment type and a nullable
 * tracking model. The budget widget callback defaults to null, so the delegate can be built
 * without one.
 */
class ProductDetailsWalletAdapterDelegate(
    private val onWalletInstallmentsClickFn: (paymentType: String?, trackingModel: String?) -> Unit,
    private val onBudgetWidgetClickFn: ((trackWalletLink: TrackWalletLink) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemWallet, DisplayableProductDetailsItem, ProductDetailsWalletVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsWalletVH(
            ItemProductDetailsWalletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onWalletInstallmentsClickFn,
            onBudgetWidgetClickFn
        )

    override fun onBindViewHolder(
        item: ProductDetailsItemWallet,
        viewHolder: ProductDetailsWalletVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * This check is declared after onBindViewHolder, but the library still calls it first to route
     * each item to this delegate.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is ProductDetailsItemWallet
}
