/*
 * Wraps a Recommendations value as an item that can appear both in the cart and in product
 * details. SORT_ID uses the given sortId, or falls back to "recommendation_grid" when none is
 * passed.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

data class CartRecommendationHeader(
    val rec: Recommendations,
    val sortId: String? = null
) : TrackableItem(), CartDisplayableItem, DisplayableProductDetailsItem {

    override val SORT_ID: String = sortId ?: "recommendation_grid"
}
