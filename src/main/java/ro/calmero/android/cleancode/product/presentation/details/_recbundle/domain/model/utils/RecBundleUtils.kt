/*
 * Reports impressions for every product in a recommendation bundle to two tracking channels.
 * trackImpression walks bundleItems and, for each item, first sends a generic product impression
 * and then a recommendation-specific one. Both reports use the same position argument for all
 * items, not each item's index. The recommendation report takes its list source, id, provider and
 * identifier from the bundle's rec.
 */
package ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.utils

import android.content.Context

import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleItem
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

fun RecBundleModel.trackImpression(ctx: Context, position: Int, headerReferer: String?) {
    bundleItems.forEach { item ->
        trackProductImpression(item, ctx, position)
        trackRecProductImpression(item, rec, position, headerReferer)
    }
}

private fun trackProductImpression(
    item: RecBundleItem,
    ctx: Context,
    position: Int
) {
    // The list name is fixed to "recommendations" and the last argument is always null here.
    TrackingManager.trackProductImpression(ctx, TrackableProduct.fromProduct(item.original), position, "recommendations", null)
}

private fun trackRecProductImpression(
    item: RecBundleItem,
    rec: Recommendations,
    position: Int, headerReferer: String?
) {
    // A null trackingAlias becomes an empty string for the first argument, while the raw nullable
    // alias is still passed as the third.
    TrackingManager.trackRecProductImpression(
        getListSourceWithFormat(
            rec.trackingAlias ?: "", rec.index,
            rec.trackingAlias, false
        ),
        position,
        rec.id,
        rec.provider, rec.recIdentifier, item.productId.toInt(),
        headerReferer
    )
}
