/*
 * Reports two events for each product item: when it is bound for display and when it is clicked,
 * each with its position.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import ro.calmero.android.holders.Product

@Deprecated("")
interface ProductItemStateListener {
    fun onItemBound(product: Product, itemPosition: Int)
    fun onItemClick(product: Product, itemPosition: Int)
}
