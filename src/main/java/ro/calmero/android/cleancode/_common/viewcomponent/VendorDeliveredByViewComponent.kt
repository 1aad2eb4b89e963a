/*
 * Binds a Vendor to a ViewVendorRating with isProductPage set to false, and forwards taps on the
 * view to the caller's onParentClick.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating
import ro.calmero.android.holders.Vendor

class VendorDeliveredByViewComponent @JvmOverloads constructor(
    private val onParentClick: () -> Unit,
    private val isVendorRatingEnabled: Boolean,
    @Visibility hideVisibility: Int = View.GONE
) : GenericViewComponent<Vendor, ViewVendorRating>(hideVisibility) {

    /**
     * super.instantiate runs first, and only then is the view's click hook set to a new lambda
     * that calls the supplied callback.
     */
    override fun instantiate(view: ViewVendorRating) {
        super.instantiate(view)
        view.onParentClick = { onParentClick() }
    }

    override fun update(data: Vendor) {
        // Uses the "delivered by" label, unlike VendorNameViewComponent.
        componentView.bindVendorInfo(data, isVendorRatingEnabled = isVendorRatingEnabled, isProductPage = false)
    }
}
