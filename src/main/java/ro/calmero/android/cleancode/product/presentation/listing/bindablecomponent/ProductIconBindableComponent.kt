/*
 * Adapts a product view component to the bindable-component contract: each bound product goes
 * straight to showAndUpdateOrHide, which shows and updates the component or hides it.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Product

class ProductIconBindableComponent(
    private val iconVhComponent: ViewComponent<Product>
) : BindableComponent<Product> {

    override fun bind(data: Product) {
        iconVhComponent.showAndUpdateOrHide(data)
    }
}
