/*
 * Sends horizontal-line tracking events to TrackingManager. Each list source is built with
 * getListSourceWithFormat from the caller's list source, the line position and the widget's
 * tracking alias. Line impressions and widget-level click tracking happen only when screenInfo is
 * non-null, and a click with screen info also stores a ProductTrackingInformation through Dao.
 * Product clicks and impressions are sent to trackProductSelected and trackProductImpression
 * whatever the screen info, with the position in the line made 1-based. Verbose logs echo each
 * event.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import android.content.Context
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductTrackingInformation
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

@Deprecated("")
class HorizontalWidgetProductsTrackerImpl(val context: Context) :
    HorizontalWidgetProductsTracker {
    companion object {
        private const val TAG = "HorizontalProductsLineTrackingImpl"
    }

    override fun trackHorizontalLineWidgetShown(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        listSource: String,
        screenInfo: String?
    ) {
        // viewMore is false, so the result has no _more suffix; for example, a null alias,
        // listSource "home" and linePosition 0 give pw_home_pos_1.
        val formattedListSource =
            getListSourceWithFormat(
                listSource,
                linePosition,
                horizontalLineWidget.trackingAlias,
                false
            )
        // Without screen info, nothing is sent or logged for the line impression.
        screenInfo?.let {
            TrackingManager.trackHorizontalWidgetImpression(context, formattedListSource, it)
            LogUtils.LOGV(
                TAG,
                """
                |trackHorizontalLineWidgetShown
                |TYPE = HORIZONTAL LINE WIDGET
                |Tracking Alias: ${horizontalLineWidget.trackingAlias}
                |List Source: $formattedListSource
                |Screen Info: $it
                |""".trimMargin()
            )
        }
    }

    override fun trackProductClickedFromHorizontalLineWidget(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int,
        listSource: String,
        screenInfo: String?
    ) {
        val formattedListSource =
            getListSourceWithFormat(
                listSource,
                linePosition,
                horizontalLineWidget.trackingAlias,
                false
            )
        // With screen info, the click is also tracked at widget level, and a record holding the
        // offer id, the formatted source, the current time and the screen info is saved through
        // the Dao.
        screenInfo?.let {
            val info =
                ProductTrackingInformation(
                    product.getOfferId(),
                    formattedListSource,
                    DateUtils.now(),
                    it
                )

            TrackingManager.trackProductSelectedFromWidget(context, formattedListSource, it)
            Dao.get(context).saveClickedProductTrackingInformation(info)
        }
        // Logged whether or not screenInfo is present, so it may print null.
        LogUtils.LOGV(
            TAG, """
            |trackProductClickedFromHorizontalLineWidget
            |TYPE = HORIZONTAL LINE WIDGET
            |Tracking Alias: ${horizontalLineWidget.trackingAlias}
            |List Source: $formattedListSource
            |Screen Info: $screenInfo
            |""".trimMargin()
        )
        // Runs regardless of screenInfo; the item index is shifted to 1-based, so index 0 is
        // reported as 1.
        TrackingManager.trackProductSelected(
            context,
            TrackableProduct.fromProduct(product),
            productPositionInLine + 1,
            formattedListSource,
            null
        )
    }

    override fun trackProductShownFromHorizontalLineWidget(
        horizontalLineWidget: TrackableHorizontalLineWidget,
        linePosition: Int,
        product: Product,
        productPositionInLine: Int,
        listSource: String
    ) {
        // Impressions pass no screen info but use the same formatted source as the other events,
        // with the product index made 1-based.
        TrackingManager.trackProductImpression(
            context,
            TrackableProduct.fromProduct(product),
            productPositionInLine + 1,
            getListSourceWithFormat(
                listSource,
                linePosition,
                horizontalLineWidget.trackingAlias,
                false
            ),
            null
        )
        // This log prints the raw listSource, not the formatted source sent to TrackingManager.
        LogUtils.LOGV(
            TAG,
            """
            |trackProductShownFromHorizontalLineWidget
            |TYPE = HORIZONTAL PRODUCT
            |Product: ${product.name}
            |Position: ${productPositionInLine + 1}
            |Tracking Alias: ${horizontalLineWidget.trackingAlias}
            |List Source: $listSource
            |""".trimMargin()
        )
    }
}
