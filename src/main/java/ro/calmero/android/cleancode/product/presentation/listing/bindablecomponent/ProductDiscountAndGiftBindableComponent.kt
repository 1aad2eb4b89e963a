/*
 * Passes the whole offer to a discount-and-gift view component, which decides what to show through
 * showAndUpdateOrHide.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Offer

class ProductDiscountAndGiftBindableComponent(
    discountAndGiftVhComponent: ViewComponent<Offer>
) : BindableComponent<Offer> {

    private val discountAndGiftVhComponent = discountAndGiftVhComponent

    override fun bind(data: Offer) {
        discountAndGiftVhComponent.showAndUpdateOrHide(data)
    }
}
