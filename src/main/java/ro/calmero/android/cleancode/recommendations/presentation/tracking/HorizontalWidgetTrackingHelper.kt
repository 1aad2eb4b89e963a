/*
 * Bridges a view's item and visibility callbacks to a HorizontalWidgetTrackingListener for one
 * line. Until onLineVisibleToUser runs, bound items are held in a position-keyed map instead of
 * being reported. The first visibility call reports the line, turns tracking on and flushes the
 * held items, and after that each bind is reported at once. Clicks pass straight through at any
 * time, visible or not.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import ro.calmero.android.cleancode.recommendations.presentation.HorizontalLineVisibleListener
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemStateListener
import ro.calmero.android.holders.Product

@Deprecated("")
class HorizontalWidgetTrackingHelper(
    private val trackingCallback: HorizontalWidgetTrackingListener,
    private val horizontalLineWidget: TrackableHorizontalLineWidget,
    private val horizontalLinePosition: Int
) : ProductItemStateListener, HorizontalLineVisibleListener {
    private var trackingEnabled: Boolean = false
    /**
     * Keyed by item position, so if the same position is bound again before visibility, the first
     * product stored is kept.
     */
    private val productImpressionsToTrackQueue = mutableMapOf<Int, Product>()

    override fun onItemBound(product: Product, itemPosition: Int) {
        if (trackingEnabled) {
            trackingCallback.onItemVisible(horizontalLineWidget, horizontalLinePosition, product, itemPosition)
        } else {
            if (!productImpressionsToTrackQueue.containsKey(itemPosition))
                productImpressionsToTrackQueue[itemPosition] = product
        }
    }

    override fun onItemClick(product: Product, itemPosition: Int) {
        trackingCallback.onItemClick(horizontalLineWidget, horizontalLinePosition, product, itemPosition)
    }

    override fun onLineVisibleToUser() {
        // Only the first call reports the line; later calls find tracking on and the map already
        // empty.
        if (!trackingEnabled) {
            trackingCallback.onItemsLineVisible(horizontalLineWidget, horizontalLinePosition)
        }
        trackingEnabled = true
        productImpressionsToTrackQueue.forEach { (position, product)
            ->
            trackingCallback.onItemVisible(horizontalLineWidget, horizontalLinePosition, product, position)
        }
        productImpressionsToTrackQueue.clear()
    }
}
