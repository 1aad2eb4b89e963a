/*
 * Binds an optional bundle to a view component, showing its multiplier as text when the bundle has
 * one greater than one, and otherwise passing null or hiding the component.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.BundleInfo

class VendorLineMetroMultiplierBindableComponent(
    private val metroMultiplierVhComponent: ViewComponent<in CharSequence>
) : BindableComponent<BundleInfo?> {

    override fun bind(data: BundleInfo?) {
        // A null bundle hides the component directly; a multiplier of 3 yields "3X", while 1 or a
        // missing multiplier passes null to showAndUpdateOrHide.
        data?.let { bundleInfo ->
            val multiplierToShow = if (bundleInfo.hasMultiplier && bundleInfo.multiplier > 1)
                "${bundleInfo.multiplier}X" else null

            metroMultiplierVhComponent.showAndUpdateOrHide(multiplierToShow)
        } ?: metroMultiplierVhComponent.hide()
    }
}
