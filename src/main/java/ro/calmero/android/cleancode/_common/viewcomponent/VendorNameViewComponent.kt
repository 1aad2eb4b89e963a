/*
 * Binds a Vendor to a ViewVendorRating with isProductPage set to true, and forwards taps on the
 * view to the caller's onParentClick.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating
import ro.calmero.android.holders.Vendor

class VendorNameViewComponent @JvmOverloads constructor(
    private val onParentClick: () -> Unit,
    private val isVendorRatingEnabled: Boolean,
    @Visibility hideVisibility: Int = View.GONE
) : GenericViewComponent<Vendor, ViewVendorRating>(hideVisibility) {

    /**
     * super.instantiate runs before the click hook is set, and each call replaces any hook the
     * view already had.
     */
    override fun instantiate(view: ViewVendorRating) {
        super.instantiate(view)
        view.onParentClick = { onParentClick() }
    }

    override fun update(data: Vendor) {
        // Shows vendor name and rating only, with the product-page "sold by" label.
        componentView.bindVendorInfo(
            data,
            isVendorRatingEnabled = isVendorRatingEnabled,
            isProductPage = true
        )
    }
}
