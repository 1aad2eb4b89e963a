/*
 * Holds one recommended product together with its tracking identifiers, ad data and display flags,
 * and builds the referer record used for tracking. It extends TrackableItem and implements
 * Serializable, so it can be passed wherever Java serialization is used, and most fields have
 * defaults so callers set only what applies.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * Because this is a data class, the mutable isFavorite, outOfStockUrl and trackingAlias take part
 * in equals and hashCode, so changing them changes equality.
 */
data class ProductRecommendationItem(
    val product: Product,
    val provider: String?,
    val recId: String?,
    val refCode: String?,
    val recommRefCode: String? = null,
    val scenarioId: Int? = null,
    val isRecommendationsFavoriteEnabled: Boolean = false,
    var isFavorite: Boolean,
    val isAccessoriesRecommendation: Boolean = false,
    val index: Int = 0,
    val isAddToCartDisabledByDefault: Boolean = true,
    val shouldDisplayAddToCart: Boolean = false,
    val recommendationType: RecommendationType = RecommendationType.DEFAULT,
    var outOfStockUrl: String? = null,
    val sourceArea: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS,
    val refTracker: RefererTrackerLinks = RefererTrackerLinks.RECOMMENDATIONS,
    val isAd: Boolean = false,
    val recIdentifier: String? = null,
    val hasUnfairPrice: Boolean = false,
    val hasBeenBought: Boolean = false,
    val adIdRight: String? = null,
    val adId: String? = null,
    val oid: String? = null,
    val navRef: String? = null,
    var trackingAlias: String? = null
) : TrackableItem(), Serializable {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var linePosition: Int? = null

    fun getReferer(url: String, sourceArea: RefererProd.SourceArea): RefererProd {
        // Provider and recId come from this item, but the ref code comes from the product, not
        // from the item's own refCode. The sourceArea argument is used, not the stored sourceArea
        // property.
        return RefererProd.Builder()
            .url(url)
            .provider(provider)
            .recId(recId)
            .refCode(
                // Prefer the recommendation flags' ref code, fall back to the product's own
                product.recommendationFlags?.refCode ?: product.refCode
            )
            .sourceArea(sourceArea)
            .build()
    }
}
