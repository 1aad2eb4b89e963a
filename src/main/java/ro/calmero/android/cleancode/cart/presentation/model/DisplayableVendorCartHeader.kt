/*
 * Builds a cart list header from a vendor cart's name plus a separately passed vendor id and
 * marketplace-info settings. A null name becomes an empty string.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.VendorCart

data class DisplayableVendorCartHeader(
    val vendorName: String,
    val vendorId: Int? = null,
    val mktNotificationLabel: String? = null,
    val isCartMktpInfoEnabled: Boolean = false,
) : DisplayableItem, CartDisplayableItem {

    companion object {
        /**
         * Callers may omit the flag and the label, which then default to false and null.
         */
        @JvmStatic
        fun create(
            vendorCart: VendorCart, vendorId: Int,
            isCartMktpInfoEnabled: Boolean = false,
            mktNotificationLabel: String? = null,
        ): DisplayableVendorCartHeader = DisplayableVendorCartHeader(
            vendorName = vendorCart.name.orEmpty(),
            vendorId = vendorId,
            mktNotificationLabel = mktNotificationLabel,
            isCartMktpInfoEnabled = isCartMktpInfoEnabled,
        )
    }
}
