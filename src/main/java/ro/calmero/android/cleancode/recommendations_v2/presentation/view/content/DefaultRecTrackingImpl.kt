/*
 * Turns recommendation widget callbacks into TrackingManager calls, each tagged with a list source
 * built from listSource, the widget index and its optional tracking alias. Widget impressions, and
 * the widget event of a product click, are sent only while screenInfo is non-null when the event
 * arrives. Product and ad impressions need both the item and its recommendation; a null either way
 * drops the event. Each position sent is the zero-based item index plus one, so item 0 is reported
 * as 1. screenInfo and headerReferer are vars, so values set after construction apply to later
 * events.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content

import android.content.Context
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

/**
 * Sends recommendation widget events to TrackingManager. listSource names the scenario when a
 * widget has no tracking alias; screenInfo is the screen reported with widget impressions and
 * clicks (none are sent without it); headerReferer goes with the product impressions.
 */
class DefaultRecTrackingImpl @JvmOverloads constructor(
    private val context: Context,
    private val listSource: String,
    var screenInfo: String? = null,
    var headerReferer: String? = null
) : RecommendationTrackingListener {

    /**
     * Every event builds its list source through this one helper, so widget, product and ad events
     * for the same index and alias carry the same string.
     */
    private fun formattedListSource(recIndex: Int, recAlias: String?) =
        getListSourceWithFormat(listSource, recIndex, recAlias, false)

    override fun trackRecImpression(recommendationsIndex: Int, trackingAlias: String?) {
        // screenInfo is read at call time; while it is null the widget impression is skipped and
        // nothing else is sent.
        screenInfo?.let {
            TrackingManager.trackHorizontalWidgetImpression(context, formattedListSource(recommendationsIndex, trackingAlias), it)
        }
    }

    override fun trackProductImpression(productRecommendation: ProductRecommendationItem?, recommendation: Recommendations?) {
        val item = productRecommendation
        val rec = recommendation
        if (item == null || rec == null) return
        // Computed once so that the generic product impression and the recommendation impression
        // below report the same list source.
        val formatted = formattedListSource(rec.index, rec.trackingAlias)
        TrackingManager.trackProductImpression(
            context, TrackableProduct.fromProduct(item.product), item.index + 1, formatted, null
        )
        TrackingManager.trackRecProductImpression(
            formatted, item.index + 1, rec.id, rec.provider, rec.recIdentifier,
            item.product.offer.id, headerReferer
        )
    }

    override fun trackAdImpression(adProduct: ProductRecommendationItem?, recommendation: Recommendations?) {
        val item = adProduct
        val rec = recommendation
        if (item == null || rec == null) return
        TrackingManager.trackEmagAdProductImpression(
            formattedListSource(rec.index, rec.trackingAlias), item.index + 1, rec.id, rec.provider,
            rec.recIdentifier, item.product.offer.id, item.adId, headerReferer
        )
    }

    override fun trackProductClick(productRecommendation: Product, productIndex: Int, recommendationsIndex: Int, trackingAlias: String?) {
        val formatted = formattedListSource(recommendationsIndex, trackingAlias)
        TrackingManager.trackProductSelected(
            context, TrackableProduct.fromProduct(productRecommendation), productIndex + 1, formatted, null
        )
        // The product-selected event above is sent even without screenInfo; only this widget click
        // depends on it.
        screenInfo?.let { TrackingManager.trackProductSelectedFromWidget(context, formatted, it) }
    }
}
