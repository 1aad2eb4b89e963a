package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content

import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem

/**
 * Actions on the products of a recommendation widget. The adult consent and widget clicks are
 * optional: by default they do nothing.
 */
interface ProductRecommendationListener {

    fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int)

    fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem)

    fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int)

    fun onAdultConsentRecommendationsClick() {}

    fun onRecWidgetClick(url: String?) {}
}
