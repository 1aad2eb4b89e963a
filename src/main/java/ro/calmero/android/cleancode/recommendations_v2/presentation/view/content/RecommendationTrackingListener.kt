package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content

import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product

/**
 * Impressions and clicks of a recommendation widget and of its products.
 */
interface RecommendationTrackingListener {

    /** The widget at index, named by recAlias, was shown. */
    fun trackRecImpression(index: Int, recAlias: String?)

    fun trackProductImpression(item: ProductRecommendationItem?, rec: Recommendations?)

    fun trackAdImpression(item: ProductRecommendationItem?, rec: Recommendations?)

    fun trackProductClick(product: Product, itemIndex: Int, recIndex: Int, recAlias: String?)
}
