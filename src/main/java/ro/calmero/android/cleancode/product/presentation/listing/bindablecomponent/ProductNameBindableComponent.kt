/*
 * Binds a product's display name into a text view component. ProductUtils.getProductName builds
 * the name from the context, the product and a resealed flag taken from the offer.
 * showAndUpdateOrHide then shows or hides the component with that text.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import android.content.Context

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils

class ProductNameBindableComponent(
    private val context: Context,
    private val nameVhComponent: ViewComponent<CharSequence>,
) : BindableComponent<Product> {

    override fun bind(data: Product) {
        nameVhComponent.showAndUpdateOrHide(ProductUtils.getProductName(
            context,
            data,
            data.isResealed()
        ))
    }

    /**
     * Both offer.flags and isUsed may be null; normalize collapses the result into the plain
     * Boolean that getProductName expects.
     */
    private fun Product.isResealed() = offer.flags?.isUsed.normalize()
}
