/*
 * Synchronously reports whether the out-of-stock notification for a given pnk was dismissed, by
 * querying the data source.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class IsDismissedProductOutOfStockNotificationTask(private val repo: ProductDataSource) {

    fun execute(pnk: String): Boolean {
        return repo.isOutOfStockNotificationDismissed(pnk)
    }
}
