/*
 * Turns an optional API notification into a cart display item that holds only its message; a
 * missing notification or message gives null.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode._common.network.response.ApiNotification

data class DisplayableCartMarketplaceNotification(
    val message: String
) : CartDisplayableItem {
    companion object {
        fun create(marketplaceNotification: ApiNotification?): DisplayableCartMarketplaceNotification? {
            return marketplaceNotification?.message?.let { DisplayableCartMarketplaceNotification(it) }
        }
    }
}
