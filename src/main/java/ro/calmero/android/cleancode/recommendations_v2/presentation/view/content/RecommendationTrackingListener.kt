package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content

import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product

/**
 * Impressions and clicks of a recommendation widget and of its products.
 */
interface RecommendationTrackingListener {

    /** The widget at index, named by recAlias, was shown. */
    fun trackRecImpression(recommendationsIndex: Int, trackingAlias: String?)

    fun trackProductImpression(productRecommendation: ProductRecommendationItem?, recommendation: Recommendations?)

    fun trackAdImpression(adProduct: ProductRecommendationItem?, recommendation: Recommendations?)

    fun trackProductClick(productRecommendation: Product, productIndex: Int, recommendationsIndex: Int, trackingAlias: String?)
}
