/*
 * Declares tracking calls for a horizontal product widget: widget impressions, product selection
 * from the widget, and impressions of single recommended products.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface HorizontalWidgetTracker : Tracker{

    fun trackHorizontalWidgetImpression(ctx: Context, scenarioName: String, parentProductCategory: String)

    fun trackProductSelectedFromWidget(ctx: Context, scenarioName: String, parentProductCategory: String?)

    /**
     * Every argument is nullable, so a recommendation can be reported with partial data.
     */
    fun trackRecProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        headerReferer: String?)
}
