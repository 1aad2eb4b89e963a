/*
 * Shows DisplayableWalletBudgetItem entries in the e-credit details list by reusing the favorites
 * feature's WalletBudgetItemVH. The delegate matches those items, inflates ItemWalletBugetBinding,
 * and forwards the optional click callback to each holder it creates.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.ItemWalletBugetBinding

/**
 * The callback defaults to null and is passed through unchanged; how a null callback behaves is
 * decided inside WalletBudgetItemVH.
 */
class ECreditProductBudgetDelegate(
    private val onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null
) : AbsListItemAdapterDelegate<DisplayableWalletBudgetItem, DisplayableEcreditItem, WalletBudgetItemVH>() {

    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean {
        return item is DisplayableWalletBudgetItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletBudgetItemVH {
        // Only the binding's root view reaches the holder, so the holder works from the plain View
        // rather than from the generated binding.
        return WalletBudgetItemVH(
            ItemWalletBugetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root, onBudgetWidgetClickFn
        )
    }

    override fun onBindViewHolder(
        item: DisplayableWalletBudgetItem,
        viewHolder: WalletBudgetItemVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
