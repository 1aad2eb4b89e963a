/*
 * Use case that reports whether the brand popup was already dismissed, read from the injected data
 * source.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.domain.usecase

import ro.calmero.android.cleancode.product.presentation.details._brand.data.source.BrandDataSource

class IsBrandPopupDismissedTask(private val repo: BrandDataSource) {

    fun execute(): Boolean {
        return repo.isBrandPopupDismissed()
    }
}
