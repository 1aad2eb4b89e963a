/*
 * Maps the app-open and product tracker calls onto CriteoTracking events, one event per call. The
 * two product events share the four parameters built by productParams.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import ro.calmero.android.criteo.CriteoTracking
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Sends app launches, product views and add-to-cart events to Criteo; the Criteo SDK buffers them.
 */
class CriteoTracker(
    private val criteoCache: CriteoTracking
) : ProductTracker, AppOpenedTracker {

    /**
     * The context and installation id are not used; only the event type is sent.
     */
    override fun trackAppOpened(ctx: Context, installationId: String?) {
        criteoCache.trackEvent(CriteoTracking.Events.AppLaunch)
    }

    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        criteoCache.trackEvent(CriteoTracking.Events.ViewProduct, productParams(product))
    }

    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        // Add-to-cart takes its product from the tracking data; when the data or its trackable
        // product is null, no event is sent.
        val product = trackingData?.trackableProduct ?: return
        criteoCache.trackEvent(CriteoTracking.Events.AddToCart, productParams(product))
    }

    /**
     * The product's pnk is sent as the Id. Price, currency and quantity pass through unchanged, so
     * a product with quantity 2 sends Quantity 2.
     */
    private fun productParams(product: TrackableProduct): Map<String, Any> = mapOf(
        CriteoTracking.Params.Id to product.pnk,
        CriteoTracking.Params.Price to product.price,
        CriteoTracking.Params.Currency to product.currency,
        CriteoTracking.Params.Quantity to product.quantity
    )
}
