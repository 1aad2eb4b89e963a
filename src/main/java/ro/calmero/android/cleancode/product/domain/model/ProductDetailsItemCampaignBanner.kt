/*
 * Builds the campaign banner entry for product details from the display offer's first unified
 * badge of type "offer". The factory returns null unless the caller's badge types include "offer"
 * and such a badge exists. The product's first campaign, mapped with asFlashDeals, goes along as
 * optional flash-deal details.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.asFlashDeals
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FlashDealsDetails
import ro.calmero.android.holders.UnifiedBadge

data class ProductDetailsItemCampaignBanner private constructor(
    val data: UnifiedBadge,
    val flashDealsDetails: FlashDealsDetails?
) :
    DisplayableProductDetailsItem, Serializable {
    /**
     * This entry uses a fixed priority sort key, not a section name like the other entries.
     */
    override val SORT_ID = "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            item: ProductDomainLayer,
            badgesTypesToDisplay: List<String>?
        ): ProductDetailsItemCampaignBanner? {
            // A null badge-type list is passed through normalize instead of being checked
            // directly.
            val displayVourcherBadge =
                badgesTypesToDisplay?.contains("offer").normalize()

            return if (displayVourcherBadge) {
                // A missing product, missing campaigns or an empty campaign list all give null
                // flash-deal details. None of them stops the banner.
                val campaignData = item.product?.campaigns?.firstOrNull()?.asFlashDeals()
                val unifiedBadge = item.displayOffer.getFirstUnifiedBadgeForType("offer")

                if (unifiedBadge != null) {
                    ProductDetailsItemCampaignBanner(unifiedBadge, campaignData)
                } else null
            } else null
        }
    }
}
