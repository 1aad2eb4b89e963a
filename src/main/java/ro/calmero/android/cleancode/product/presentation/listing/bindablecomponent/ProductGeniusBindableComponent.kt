/*
 * Hides a logo component when the product's offer is not genius-eligible, and otherwise updates
 * the component with the offer's genius URL.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.extensions.isGeniusEligible
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.holders.Product

class ProductGeniusBindableComponent(
    geniusLogoIvComponent: ViewComponent<String>
) : BindableComponent<Product> {

    private val geniusLogoIvComponent = geniusLogoIvComponent

    override fun bind(data: Product) {
        // A null offer gives null here, which normalize turns into a Boolean before not() chooses
        // whether to hide.
        if (data.offer?.isGeniusEligible().normalize().not())
            geniusLogoIvComponent.hide()
        else
            geniusLogoIvComponent.update(data.offer?.urlGenius ?: "")
    }

}
