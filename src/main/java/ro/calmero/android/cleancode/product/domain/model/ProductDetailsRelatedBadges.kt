/*
 * Product-details item with an optional title and related badges, built from data-layer
 * RelatedBadgeEntity objects.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._related_offers.data.RelatedBadgeEntity
import ro.calmero.android.cleancode.product.presentation.details._related_offers.domain.RelatedBadge

data class ProductDetailsRelatedBadges(
    val title: String?=null,
    val relatedBadges: List<RelatedBadge>?=null,
    override val SORT_ID: String = "related_offers"
) :  DisplayableProductDetailsItem, Serializable {

    companion object {

        /**
         * Returns null when data is null, so no item is produced. An empty list still yields an
         * item with empty relatedBadges.
         */
        fun create(
            title: String?=null,
            data: List<RelatedBadgeEntity>?
        ): ProductDetailsRelatedBadges? {
            return data?.let { data ->
                ProductDetailsRelatedBadges(title = title, relatedBadges = data.map { RelatedBadge.create(it) })
            }
        }
    }
}
