/*
 * Use case that records the brand popup as dismissed by forwarding to the injected data source.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.domain.usecase

import ro.calmero.android.cleancode.product.presentation.details._brand.data.source.BrandDataSource

class DismissBrandPopupTask(private val repo: BrandDataSource) {

    fun execute() {
        return repo.dismissBrandPopup()
    }
}
