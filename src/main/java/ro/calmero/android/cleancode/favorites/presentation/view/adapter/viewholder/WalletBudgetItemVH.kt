/*
 * Shows a wallet budget row in a list and handles taps on its budget widget. The Delegator matches
 * any DisplayableWalletBudgetItem, inflates the item layout and builds the holder with an optional
 * click callback. A tap first opens the tapped link through DeepLinkHandler, then passes the same
 * TrackWalletLink to that callback.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.ItemWalletBugetBinding
import ro.calmero.android.deeplinks.DeepLinkHandler

class WalletBudgetItemVH(view: View,
                         private val onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null
) : LiveVH<DisplayableWalletBudgetItem>(view) {

    val binding = ItemWalletBugetBinding.bind(view)

    /**
     * Wraps the outer callback so the deep link opens even when no callback was passed. The
     * optional callback runs afterwards with the same link.
     */
    private val onBudgetWidgetClickInnerFn: (TrackWalletLink) -> Unit = {
        openDeeplinkUrl(it.link)
        onBudgetWidgetClickFn?.invoke(it)
    }

    init {
        binding.viewBudgetWallet.setListener(onBudgetWidgetClickInnerFn)
    }

    override fun bind(data: DisplayableWalletBudgetItem, payloads: List<Any>?) {
        // Only budgetLayout is read and payloads are ignored, so every rebind redraws the whole
        // widget.
        binding.viewBudgetWallet.bindBudget(data.budgetLayout)
    }

    /**
     * A null link is turned into an empty string before it is handed on.
     */
    private fun openDeeplinkUrl(deeplink: String?) {
        DeepLinkHandler.open(
            binding.root.context,
            deeplink.orEmpty(),
            false
        )
    }

    companion object {
        val layout = R.layout.item_wallet_buget
    }

    class Delegator(
        private val onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null
    ) : VHDelegator<DisplayableWalletBudgetItem>() {

        init {
            // The cart's WALLET_BUDGET id serves as this delegator's view type.
            viewType = viewTypeWalletBudget
        }
        override fun create(parent: ViewGroup) =
            WalletBudgetItemVH(newView(parent, layout), onBudgetWidgetClickFn)

        override fun matchesViewType(item: Any) =
            item is DisplayableWalletBudgetItem

        companion object {
            val viewTypeWalletBudget: Int = CartViewTypes.WALLET_BUDGET.id
        }
    }
}
