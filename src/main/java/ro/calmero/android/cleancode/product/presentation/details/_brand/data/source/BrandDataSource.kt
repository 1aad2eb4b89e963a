/*
 * Contract for reading and setting whether the brand popup was dismissed.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.data.source

interface BrandDataSource {

    fun isBrandPopupDismissed(): Boolean

    fun dismissBrandPopup()
}
