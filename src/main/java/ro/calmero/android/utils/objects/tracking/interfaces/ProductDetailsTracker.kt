/*
 * Declares tracking for the product details screen: screen actions for a product with optional
 * extra parameters, brand logo interactions shown with a nullable brand name, and a safe-buy event
 * with no arguments.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

interface ProductDetailsTracker : Tracker{

    fun trackProductScreen(
        context: Context,
        eventAction: FirebaseProductScreenActions,
        product: TrackableProduct,
        extraParams: Map<String, String>? = null
    )

    fun trackBrandLogoInteractions(
        action: ViewInteraction,
        brandName: String?

    )

    fun trackSafeBuy()

}
