/*
 * Adapter delegate for ecredit list rows of type WalletSummaryUnavailableProduct. The delegate
 * library calls isForViewType to pick a delegate for each row. It then calls onCreateViewHolder to
 * inflate the row binding for a new holder, and onBindViewHolder with the item already cast to the
 * subtype.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletSummaryUnavailableProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.WalletInstallmentUnavailableProductVH
import ro.calmero.android.databinding.ItemWalletInstallmentUnavailableProductsBinding

/**
 * Delegate for the row that lists the products the wallet instalments do not cover.
 */
class WalletInstallmentUnavailableProductDelegate :
    AbsListItemAdapterDelegate<WalletSummaryUnavailableProduct, DisplayableEcreditItem, WalletInstallmentUnavailableProductVH>() {

    /**
     * Only the row's runtime type decides here; the list and position are ignored. A row of that
     * type is claimed wherever it sits.
     */
    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean = item is WalletSummaryUnavailableProduct

    /**
     * Inflated with the parent so the layout params are resolved, but not attached (false),
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): WalletInstallmentUnavailableProductVH =
        WalletInstallmentUnavailableProductVH(
            ItemWalletInstallmentUnavailableProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        item: WalletSummaryUnavailableProduct,
        viewHolder: WalletInstallmentUnavailableProductVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are passed unchanged to the holder together with the item.
        viewHolder.bind(item, payloads)
    }
}
