/*
 * Hands off incrementing the product page view count to the product data source, unchanged.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class IncrementProductPageViewCountTask(private val repo: ProductDataSource) {

    fun execute() = repo.incrementProductPageViewCount()

}
