/*
 * Lets a caller fill the history block with products, show its empty state, and send product item
 * events to a listener.
 */
package ro.calmero.android.cleancode.history.presentation.ui

import ro.calmero.android.cleancode.history.domain.model.HistoryProducts
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener

/**
 * View for the history products.
 */
interface HistoryProductsView {
    fun setHistoryProducts(historyProducts: HistoryProducts)

    fun setProductCallback(callback: ProductItemListener)

    fun showEmptyHistoryProducts()
}
