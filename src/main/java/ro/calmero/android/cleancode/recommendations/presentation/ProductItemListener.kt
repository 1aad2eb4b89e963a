/*
 * Receives a click on a product together with its position in the list.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import ro.calmero.android.holders.Product

@Deprecated("")
interface ProductItemListener {
    fun onItemClick(product: Product, itemPosition: Int)
}
