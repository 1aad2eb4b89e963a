/*
 * Wraps a Recommendations object as a serializable, trackable product-details item, leaving the
 * tracked state to the wrapped recommendations.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

data class ProductDetailsItemAccessories private constructor(
        val recommendations: Recommendations
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "compatibleProducts"

    override fun hasBeenTracked(): Boolean {
        return recommendations.hasBeenTracked()
    }

    companion object {

        /**
         * Returns null when item is null. Otherwise favoritesPnk replaces the copy's favorites, so
         * the default empty list clears whatever favorites the input carried.
         */
        fun create(item: Recommendations?, favoritesPnk: List<String> = emptyList()): ProductDetailsItemAccessories? {
            return item?.let {
                ProductDetailsItemAccessories(
                        it.copy(favoritesPnk = favoritesPnk)
                )
            }
        }
    }
}
