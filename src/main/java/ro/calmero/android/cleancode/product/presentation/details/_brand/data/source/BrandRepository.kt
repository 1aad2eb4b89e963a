/*
 * Passes both calls straight to the local source; implementing the same interface lets the tasks
 * depend on it instead.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.data.source

class BrandRepository(private val localDs: BrandDataSource): BrandDataSource {

    override fun isBrandPopupDismissed(): Boolean {
        return localDs.isBrandPopupDismissed()
    }

    override fun dismissBrandPopup() {
        return localDs.dismissBrandPopup()
    }
}
