/*
 * Records that the out-of-stock notification for a given pnk was dismissed, delegating directly to
 * the data source.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class DismissProductOutOfStockNotificationTask(private val repo: ProductDataSource) {

    fun execute(pnk: String) {
        repo.dismissOutOfStockNotification(pnk)
    }
}
