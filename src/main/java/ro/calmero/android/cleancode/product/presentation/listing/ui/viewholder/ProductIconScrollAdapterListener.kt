/*
 * A callback with one method that reports a product icon scroll.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

interface ProductIconScrollAdapterListener {
    fun onIconScrolled()
}
