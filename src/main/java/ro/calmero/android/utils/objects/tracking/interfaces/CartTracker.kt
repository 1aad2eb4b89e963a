/*
 * Deprecated Tracker with add and remove cart methods; adding takes TrackingData, while removing
 * takes a TrackableProduct.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

@Deprecated(message = "Use methods from ProductTracker")
interface CartTracker : Tracker {
    fun trackAddToCartWithProduct(trackingData: TrackingData)

    fun trackRemoveFromCartWithProduct(product: TrackableProduct)
}
