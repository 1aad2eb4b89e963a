/*
 * Callback for product list items; add-to-cart also hands over the row's view holder along with
 * the product and its position.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.holders.Product

interface ItemAdapterListener {
    fun onProductAddToCart(product: Product, viewHolder: RecyclerView.ViewHolder, productPosition: Int)
    fun onProductClick(product: Product, productPosition: Int)
}
