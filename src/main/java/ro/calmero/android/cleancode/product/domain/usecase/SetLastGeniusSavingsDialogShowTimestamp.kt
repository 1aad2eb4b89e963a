/*
 * Updates the genius savings dialog's last-shown timestamp in the product data source. By default
 * it records a new show, and reset = true clears it instead.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class SetLastGeniusSavingsDialogShowTimestamp(
    private val repo: ProductDataSource
) {
    fun execute(reset: Boolean = false) {

        if (reset)
            repo.resetGeniusSavingsSowTimestamp()
        else
            repo.setLastGeniusSavingDialogShownTimestamp()
    }

}
