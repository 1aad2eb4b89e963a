/*
 * Product-details item that holds campaign offer banners under the fixed sort key
 * "campaign_badges". Its create function wraps the given list unchanged.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.holders.OfferBanner

data class ProductDetailsItemCampaignBadgeNew(
    val banners: List<OfferBanner >
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID = "campaign_badges"

    companion object {
        fun create(items: List<OfferBanner>): ProductDetailsItemCampaignBadgeNew {
            return ProductDetailsItemCampaignBadgeNew(items)
        }
    }
}
