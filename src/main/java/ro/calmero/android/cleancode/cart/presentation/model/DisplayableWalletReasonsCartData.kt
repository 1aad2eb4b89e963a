/*
 * Turns an optional wallet widget into a cart item with a reason and an optional icon.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart.data.model.WalletCartWidget
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem

data class DisplayableWalletReasonsCartData(
    val reason: String,
    val icon: String?,
) : CartDisplayableItem {

    companion object {
        @JvmStatic
        fun create(walletCartWidget: WalletCartWidget?): DisplayableWalletReasonsCartData? {
            // Returns no item when either the widget or its reason is null.
            val reason: String = walletCartWidget?.reason ?: return null
            return DisplayableWalletReasonsCartData(reason, walletCartWidget.icon)
        }
    }
}
