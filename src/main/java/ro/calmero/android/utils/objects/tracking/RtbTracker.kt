/*
 * Turns category, product-view and add-to-cart calls into tag strings and sends each one through
 * CriteoTracking as an RTB event, paired with an advertising id.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import ro.calmero.android.criteo.AdvertisingIdStore
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.criteo.CriteoTracking
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Sends category views, product views and add-to-cart events as RTB postbacks, keyed by the stored
 * advertising id.
 */
class RtbTracker(
    private val advertisingIdStore: AdvertisingIdStore,
    private val criteoCache: CriteoTracking
) : ProductTracker, CategoriesTracker {

    override fun trackCategory(cat: CategoryNew?) {
        // A null category sends nothing; a category with id 15 sends the tag "category2_15".
        cat?.let { track("category2_${it.id}") }
    }

    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        track("offer_${product.pnk}")
    }

    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        // With no tracking data or no trackable product, no event is sent; a pnk of "X1" gives the
        // tag "basketadd_X1".
        val product = trackingData?.trackableProduct ?: return
        track("basketadd_${product.pnk}")
    }

    private fun track(tag: String) {
        // The advertising id is read from the store on every event, so a value stored later is
        // used by the next event.
        criteoCache.trackRtbEvent(mapOf("id" to advertisingIdStore.read(), "tag" to tag))
    }
}
