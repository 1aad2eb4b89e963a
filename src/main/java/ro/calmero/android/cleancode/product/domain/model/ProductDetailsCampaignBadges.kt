/*
 * Turns three sources into one kind of product-details item holding campaign badges and banners: a
 * product's display offer, an in-app notification banner, or a voucher campaign response. The
 * constructor is private, so every instance comes from one of the companion `create` overloads.
 * Each overload returns null when its source yields nothing to show. Instances from the
 * notification and voucher paths are banners that sort under "campaign_badges". Instances from the
 * offer path keep the priority-first sort id unless the caller passes one.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getUnifiedBadgesExceptOfferForType
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.holders.OfferBanner
import ro.calmero.android.holders.UnifiedBadge

data class ProductDetailsCampaignBadges private constructor(
    val unifiedBadges: List<UnifiedBadge>,
    val banners: List<OfferBanner>,
    val isNewFashionProductPage: Boolean,
    val colorResId: Int = R.color.misc_red,
    val isBanner: Boolean = false,
    private val overrideSortId: String? = null,
    val actionBtnColorResId: Int = R.color.primary
): DisplayableProductDetailsItem, Serializable {
    /**
     * Falls back to the priority-first id whenever no override was passed, which is the usual case
     * for the offer path.
     */
    override val SORT_ID = overrideSortId ?: "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            item: ProductDomainLayer?,
            badgesTypesToDisplay: List<String>,
            isNewFashionProductPage: Boolean,
            isCommercialBadgeEnabled: Boolean,
            overrideSortId: String? = null,
            isUnfairPriceEnabled: Boolean
        ): ProductDetailsCampaignBadges? {
            return item?.let { data ->
                val allUnifiedBadgesList = ArrayList<UnifiedBadge>()
                val bannerList = ArrayList<OfferBanner>()
                // The commercial badge is added first, so it comes before the other badge types in
                // the list. It is looked up only when the commercial flag is on.
                data.displayOffer.takeIf { isCommercialBadgeEnabled }?.getFirstUnifiedBadgeForType("commercial")?.run {
                    allUnifiedBadgesList.add(this)
                }
                data.displayOffer?.getUnifiedBadgesExceptOfferForType(*badgesTypesToDisplay.toTypedArray())?.run {
                    allUnifiedBadgesList.addAll(this)
                    // Banners are collected only when the badge lookup returned a non-null list.
                    // They keep only entries whose description counts as non-empty after
                    // `normalize` and whose type is not "bf_out_of_stock".
                    bannerList.addAll(
                        data.displayOffer?.banners?.filter { it.description?.isNotEmpty().normalize() && it.type != "bf_out_of_stock"
                        } ?: listOf()
                    )
                }

                // When the unfair-price flag is on, the result is null even if badges or banners
                // were found. Otherwise at least one of the two lists must be non-empty.
                if (!isUnfairPriceEnabled && (allUnifiedBadgesList.isNotEmpty() || bannerList.isNotEmpty())) {
                    ProductDetailsCampaignBadges(
                        unifiedBadges = allUnifiedBadgesList,
                        banners = bannerList,
                        isNewFashionProductPage = isNewFashionProductPage,
                        isBanner = false,
                        overrideSortId = overrideSortId
                    )
                } else null
            }
        }

        fun create(item: InAppNotificationItem?): ProductDetailsCampaignBadges? {
            return item?.banner?.let {
                // Positionally, this passes no badges, the single banner, new fashion page true,
                // primary text colour, banner true and sort id "campaign_badges". The action
                // button keeps the primary colour.
                ProductDetailsCampaignBadges(listOf(), listOf(it), true, R.color.primary_text, true, "campaign_badges")
            }
        }

        fun create(item: GetVoucherCampaignResponse?, isVoucherInPdEnabled: Boolean): ProductDetailsCampaignBadges? {
            return item?.banners?.firstOrNull()?.let {
                // Only the first banner is used. With vouchers enabled, both the colour and the
                // action button are red; otherwise the colour is green and the button is primary.
                ProductDetailsCampaignBadges(listOf(), listOf(it), true, if (isVoucherInPdEnabled) R.color.misc_red else R.color.misc_green, true, "campaign_badges", actionBtnColorResId = if (isVoucherInPdEnabled) R.color.misc_red else R.color.primary)
            }
        }
    }
}
