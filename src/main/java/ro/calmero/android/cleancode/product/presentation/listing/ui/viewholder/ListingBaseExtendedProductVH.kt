/*
 * Adds vendor display to the simple listing row. On top of everything the parent sets up and
 * binds, it builds one vendor bindable component from three view components that subclasses
 * supply, and feeds it the whole product after the parent has bound its parts.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View

import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductVendorBindableComponent
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor

abstract class ListingBaseExtendedProductVH(
    itemView: View,
    callback: ViewHolderClickListener? = null,
    badgesTypeToDisplay: List<String>? = null,
    private val onPriceInfoIconClickFn: ((productId: String) -> Unit)? = null
) : ListingBaseSimpleProductVH(itemView, callback, badgesTypeToDisplay, onPriceInfoIconClickFn) {

    private lateinit var vendorBindableComponent: ProductVendorBindableComponent
    protected abstract val vendorVhComponent: ViewComponent<Vendor>
    protected abstract val vendorDeliveredByVhComponent: ViewComponent<Vendor>
    /**
     * May be null; the null is passed as is to the vendor component as its multiple-options view.
     */
    protected abstract val vendorMultipleOffersComponent: ViewComponent<String>?

    override fun setupBindableComponents() {
        // The parent chain must build its components first; this override only adds the vendor
        // one.
        super.setupBindableComponents()

        vendorBindableComponent = ProductVendorBindableComponent(
            vendorVhComponent = vendorVhComponent,
            vendorDeliveredByComponent = vendorDeliveredByVhComponent,
            vendorMultipleOptionsComponent = vendorMultipleOffersComponent
        )
    }

    override fun bind(item: Product) {
        // The parent binds its parts first, so the vendor is always the last part bound.
        super.bind(item)

        // VENDOR
        vendorBindableComponent.bind(item)
    }
}
