/*
 * Returns the last Genius savings dialog timestamp by delegating straight to the product data
 * source.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class GetLastGeniusSavingsDialogShowTimestamp(
    private val repo: ProductDataSource
) {

    /**
     * @return A timestamp stored in repo.
     * */
    fun execute() = repo.provideLastGeniusSavingDialogTimestamp()
}
