/*
 * Wraps a cart's genius upsell as an item that the cart can display and track, and builds one only
 * when the upsell reports an offer.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsell
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem

data class DisplayableGeniusCartData(
        val geniusUpsell: GeniusUpsell?
) : TrackableItem(), Serializable, DisplayableItem, CartDisplayableItem {

    companion object {
        /**
         * Returns an instance only when normalize() on the nullable hasOffer gives true, and
         * returns null otherwise, so callers must handle the missing item.
         */
        @JvmStatic
        fun create(cartData: CartData): DisplayableGeniusCartData? = if (cartData
                        .geniusUpsell
                        ?.hasOffer
                        .normalize()
        ) DisplayableGeniusCartData(cartData.geniusUpsell) else null
    }
}
