/*
 * Wraps each associated service of a product in its own details item, keeping at most the given
 * number of them.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.holders.Product

data class ProductDetailsItemAssociatedServices private constructor(
    val product: Product
): DisplayableProductDetailsItem, Serializable {
    companion object {
        fun createAll(item: Product, limit: Int): List<ProductDetailsItemAssociatedServices> {
            // A null services list gives an empty result. A negative limit makes `take` throw
            // IllegalArgumentException.
            return item.associatedServices.orEmpty().take(limit).map {
                ProductDetailsItemAssociatedServices(it)
            }
        }
    }
    override val SORT_ID = "associated_services"
}
