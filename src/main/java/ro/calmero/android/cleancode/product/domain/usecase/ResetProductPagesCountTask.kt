/*
 * Hands off resetting the stored product page view count to the product data source.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class ResetProductPagesCountTask(private val repo: ProductDataSource) {

    fun execute() = repo.resetProductPageViewCont()

}
