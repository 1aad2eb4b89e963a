/*
 * Picks which vendor-related view a listing product shows. The main vendor view is hidden first on
 * every call. When the remote config flag is on or the offer has an unfair price, and there is at
 * least one offer, the multiple-options component shows the offers count. Otherwise the
 * delivered-by component shows the delivery vendor for FBE offers and the vendor for the rest.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor

class ProductVendorBindableComponent(
    private val vendorVhComponent: ViewComponent<in Vendor>,
    private val vendorDeliveredByComponent: ViewComponent<in Vendor>,
    private val vendorMultipleOptionsComponent: ViewComponent<in String>?
) : BindableComponent<Product> {

    override fun bind(data: Product) {
        val offer: Offer? = data.offer
        val offersCount: Int = data.offersCount

        vendorVhComponent.hide()
        if ((RemoteConfigInjection
                .provideRemoteConfigAdapter()
                .getBoolean("is_offers_count_visible")
                    || offer.hasUnfairPrice())
                && offersCount > 0
        ) {
            // If the multiple-options component is null, this block is skipped and control falls
            // through to the delivered-by logic even though the condition held.
            vendorMultipleOptionsComponent?.apply {
                showAndUpdateOrHide(offersCount.toString())
                vendorDeliveredByComponent.hide()
                // Returns from bind, so the delivered-by component stays hidden and the code below
                // does not run.
                return
            }

        }

        vendorMultipleOptionsComponent?.hide()
        // A product without an offer shows no vendor.
        if (offer == null) {
            vendorDeliveredByComponent.hide()
            return
        }
        offer.run {
            if (this.isFBE()) {
                vendorDeliveredByComponent.showAndUpdateOrHide(content = this.deliveryVendor)
            } else {
                vendorDeliveredByComponent.showAndUpdateOrHide(content = this.vendor)
            }
        }
    }

}
