/*
 * Callbacks for a product row click and for an option result, each reported with the item's list
 * position.
 */
package ro.calmero.android.adapters.product.listing

import android.content.Intent
import ro.calmero.android.holders.Product

interface ProductListener {
    fun onProductClicked(product: Product, position: Int)
    fun onProductOptionSelected(
        product: Product,
        resultCode: Int,
        data: Intent?,
        position: Int
    )
}
