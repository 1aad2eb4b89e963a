/*
 * Defines three analytics events for a horizontal product line: the line shown, a product clicked
 * and a product shown. Each event carries the line widget, the line's position and a list source.
 * Screen info is optional, and the product-shown event does not take it at all.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import ro.calmero.android.holders.Product

@Deprecated("")
interface HorizontalWidgetProductsTracker {
    fun trackHorizontalLineWidgetShown(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        listSource: String,
        screenInfo: String?
    )

    fun trackProductClickedFromHorizontalLineWidget(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int,
        listSource: String,
        screenInfo: String?
    )

    fun trackProductShownFromHorizontalLineWidget(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int, product: Product,
        productPositionInLine: Int,
        listSource: String
    )
}
