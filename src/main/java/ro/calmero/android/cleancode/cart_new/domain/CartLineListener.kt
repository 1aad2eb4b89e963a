/*
 * Callback contract through which user actions on a cart vendor line, and errors, reach an
 * implementer. Because it extends CartProductServiceListener, an implementer must also provide
 * those callbacks. Several arguments are nullable and must be handled as such.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener

interface CartLineListener : CartProductServiceListener {
    fun removeVendorLine(line: DisplayableVendorLine)
    fun addToFavoritesVendorLine(line: DisplayableVendorLine)
    fun onBuybackInfoClick(url: String?)
    fun updateBuyback(primaryProductId: String, vendorLineId: String, isChecked: Boolean)
    fun onClickAdultConsent()
    fun onProductClick(pnk: String?, isAdultOnly: Boolean?)
    fun onRecycleWarrantyInfoIconClick(infoText: String)
    fun showError(error: String?)
}
