/*
 * Builds an optional campaign banner row from microsite graphics, holding a background color and a
 * logo URL. The private constructor means instances come only from create, which returns null
 * unless both the graphics and their badge image are present.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import androidx.annotation.ColorInt
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.microsite.presentation.categories.util.getSortValueForWowDealsBanner

data class MicrositeCategoryItemCampaignBanner private constructor(
    @ColorInt val backgroundColor: Int,
    val logoUrl: String
) : DisplayableProductListingItem, DisplayableMicrositeCategoriesItem {

    override val sortValue: Float = getSortValueForWowDealsBanner()

    companion object {
        fun create(item: MicrositeGraphics?): MicrositeCategoryItemCampaignBanner? {
            val wowDealsBadge = item?.images?.wowDealsBadge
            return when {
                // The item != null test is still needed even though wowDealsBadge was read through
                // safe calls, because it lets item.colors be read without a safe call.
                item != null && wowDealsBadge != null -> MicrositeCategoryItemCampaignBanner(
                    backgroundColor = item.colors.background,
                    logoUrl = wowDealsBadge
                )
                else -> null
            }
        }
    }


}
