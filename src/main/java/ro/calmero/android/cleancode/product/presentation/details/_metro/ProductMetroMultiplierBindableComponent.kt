/*
 * Shows a multiplier tag such as "3X" for a metro bundle by turning the bundle into text or null
 * and handing it to the wrapped view component.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.bundles.BundleFirst

class ProductMetroMultiplierBindableComponent(
    private val metroMultiplierVhComponent: ViewComponent<CharSequence>
) : BindableComponent<BundleFirst?> {
    override fun bind(data: BundleFirst?) {
        // Multiplier 3 with displayAsMetro true gives "3X"; multiplier 1 or a false or null flag
        // gives null; a null bundle calls hide().
        data?.let { bF ->
            bF.takeIf { it.flags?.displayAsMetro == true && it.multiplier > 1 }
                ?.let { "${it.multiplier}X" }
                .let(metroMultiplierVhComponent::showAndUpdateOrHide)
        } ?: run {
            metroMultiplierVhComponent.hide()
        }
    }
}
