/*
 * Returns the product page view count straight from the product data source, unchanged.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class GetProductPageViewCountTask(private val repo: ProductDataSource) {

    fun execute() = repo.getProductPageViewCount()

}
