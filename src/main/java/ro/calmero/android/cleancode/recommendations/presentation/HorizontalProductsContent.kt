/*
 * Contract for a view that shows a product list and passes item clicks and item bind and click
 * state to separately set listeners.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import ro.calmero.android.holders.Product

@Deprecated("")
interface HorizontalProductsContent {
    fun setProducts(products: List<Product>, isRecommendationsFavoriteEnabled: Boolean = false)

    fun setProductCallback(callback: ProductItemListener)
    fun setProductViewStateCallback(callback: ProductItemStateListener)
}
