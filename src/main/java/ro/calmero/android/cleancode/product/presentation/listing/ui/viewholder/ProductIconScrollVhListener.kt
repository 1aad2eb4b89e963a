/*
 * The callback type that the fashion holder gives its icon gallery view.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

interface ProductIconScrollVhListener {
    fun onIconScrolled()
}
