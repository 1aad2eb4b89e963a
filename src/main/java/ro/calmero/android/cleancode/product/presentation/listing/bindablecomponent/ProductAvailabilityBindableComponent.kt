/*
 * Passes an offer's availability to a view component and leaves showAndUpdateOrHide to decide,
 * from that value, whether the component is shown.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer

class ProductAvailabilityBindableComponent(
    availabilityVhComponent: ViewComponent<Availability>
) : BindableComponent<Offer> {

    private val availabilityVhComponent = availabilityVhComponent

    override fun bind(data: Offer) {
        availabilityVhComponent.showAndUpdateOrHide(data.availability)
    }
}
