/*
 * Shows one wallet-reason row in the cart: reason text given as HTML, with working links, and an
 * icon. The Delegator registers it under WALLET_REASONS and builds it for
 * DisplayableWalletReasonsCartData items. Any payload-based partial update is ignored, so the
 * row's content changes only on a full bind.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableWalletReasonsCartData
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartWalletReasonsBinding

class CartWalletReasonsVH(
    view: View,
) : LiveVH<DisplayableWalletReasonsCartData>(view) {

    companion object {
        val layout = R.layout.item_cart_wallet_reasons
    }

    val binding = ItemCartWalletReasonsBinding.bind(view)

    init {
        // Drawable alpha runs from 0 to 255, so 25 makes the background about 10% opaque. It is
        // set once per holder, not on every bind.
        binding.root.background.alpha = 25
    }

    override fun bind(data: DisplayableWalletReasonsCartData, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            return
        }

        with(binding) {
            tvReason.apply {
                text = data.reason.fromHtml()
                // Without LinkMovementMethod, links in the parsed HTML would be drawn but would
                // not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

            ivIcon.setImageAndVisibility(data.icon, View.GONE)
        }
    }

    class Delegator : VHDelegator<DisplayableWalletReasonsCartData>() {

        init {
            viewType = CartViewTypes.WALLET_REASONS.id
        }

        override fun create(parent: ViewGroup): CartWalletReasonsVH =
            CartWalletReasonsVH(parent.newView(layout))

        override fun matchesViewType(item: Any) = item is DisplayableWalletReasonsCartData
    }
}
