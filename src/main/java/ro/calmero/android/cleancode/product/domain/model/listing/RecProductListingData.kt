/*
 * Holds the recommendation context of one product listing entry: whether it is promoted, the ad
 * recommendation item, the recommendations block, and a fashion flag that the factory derives.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

data class RecProductListingData(
    val isPromoted : Boolean,
    val recInfo: ProductRecommendationItem? = null,
    val recommendation : Recommendations? = null,
    val isFashionRec : Boolean
) {
    companion object{
        fun create(
            isPromoted: Boolean = false,
            adRecInfo: ProductRecommendationItem? = null,
            recommendation: Recommendations? = null,
            isFashionRecEnabled: Boolean = false
        ): RecProductListingData {
            // The flag is set only when the feature is enabled, the recommendation is marked as
            // fashion, and its area is ProductDetails. A null recommendation fails the area check,
            // so the flag is then false.
            val isFashionRec =
                isFashionRecEnabled
                        && recommendation?.isRecFashion.normalize()
                        && recommendation?.recArea == AddToCartRecommendationsArea.ProductDetails
            return RecProductListingData(isPromoted, adRecInfo, recommendation, isFashionRec)
        }
    }
}
