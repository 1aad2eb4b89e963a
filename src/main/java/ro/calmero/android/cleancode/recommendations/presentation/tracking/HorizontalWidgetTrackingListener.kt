/*
 * Receives tracking events for a horizontal product line: the line shown, an item shown and an
 * item clicked. Each event carries the line widget and its position, and item events also carry
 * the item's position in the line.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import ro.calmero.android.holders.Product

@Deprecated("")
interface HorizontalWidgetTrackingListener {
    fun onItemsLineVisible(horizontalLineWidget: TrackableHorizontalLineWidget, linePosition: Int)
    fun onItemVisible(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int
    )

    fun onItemClick(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int
    )
}
