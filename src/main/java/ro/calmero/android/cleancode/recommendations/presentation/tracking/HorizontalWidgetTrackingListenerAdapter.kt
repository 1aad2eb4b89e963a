/*
 * Implements HorizontalWidgetTrackingListener by logging each event and forwarding it to a
 * HorizontalWidgetProductsTracker, adding the fixed listSource and the current screenInfo. Because
 * screenInfo is a mutable property read at call time, changing it affects later line-shown and
 * click events. Item impressions never pass it on.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import ro.calmero.android.holders.Product
import ro.calmero.android.utils.LogUtils

@Deprecated("")
class HorizontalWidgetTrackingListenerAdapter(
    private val tracker: HorizontalWidgetProductsTracker,
    private val listSource: String,
    var screenInfo: String?
) : HorizontalWidgetTrackingListener {
    companion object {
        const val TAG = "TrackingHorizontalWidget"
    }

    override fun onItemVisible(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int
    ) {
        LogUtils.LOGV(
            TAG, """
                |onItemVisible($horizontalLineWidget,
                |$linePosition, $product, $productPositionInLine)
            """.trimMargin()
        )
        // Impressions get only listSource, since the tracker's impression method takes no screen
        // info.
        tracker.trackProductShownFromHorizontalLineWidget(
            horizontalLineWidget,
            linePosition,
            product,
            productPositionInLine,
            listSource
        )
    }

    override fun onItemClick(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int
    ) {
        LogUtils.LOGV(
            TAG, """
                |onItemClick($horizontalLineWidget, 
                |$linePosition, $product, $productPositionInLine)
            """.trimMargin()
        )
        // screenInfo is read at this moment; if it is null, the tracker skips widget-level click
        // tracking and the saved click record.
        tracker.trackProductClickedFromHorizontalLineWidget(
            horizontalLineWidget,
            linePosition,
            product,
            productPositionInLine,
            listSource,
            screenInfo
        )
    }

    override fun onItemsLineVisible(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int
    ) {
        LogUtils.LOGV(
            TAG, """
                |onItemsLineVisible($horizontalLineWidget,
                |$linePosition)
            """.trimMargin()
        )
        // A null screenInfo makes the tracker send nothing for the line impression.
        tracker.trackHorizontalLineWidgetShown(
            horizontalLineWidget,
            linePosition,
            listSource,
            screenInfo
        )
    }
}
