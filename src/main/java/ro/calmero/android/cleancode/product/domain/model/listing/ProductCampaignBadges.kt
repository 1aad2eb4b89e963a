/*
 * Collects the badges shown for a listed offer into one serializable holder. create takes the
 * offer's first unified badges of the types offer and commercial and converts each with
 * ProductBadge.fromUnifiedBadge. It adds a text-only promoted badge when asked and returns null
 * when there is nothing to show.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

data class ProductCampaignBadges(
    val campaignBadge: ProductBadge?,
    val commercialBadge: ProductBadge?,
    val promotedBadge: ProductBadge?,
    val hasSafeBuyBadge: Boolean = false,
    val dsaUIModel: DSAUIModel? = null
) : Serializable {
    companion object {
        fun create(
            _offer: Offer?,
            isPromotedProduct: Boolean,
            displayOfferCampaignBadge: Boolean,
            displaySafeBuyBadge: Boolean,
            dsaUIModel: DSAUIModel? = null,
            useCampaignTimer: Boolean
        ): ProductCampaignBadges? {
            // A null offer gives no holder at all, whatever the display flags say.
            if (_offer == null) {
                return null
            }

            var offerBadge: UnifiedBadge? = _offer.getFirstUnifiedBadgeForType("offer")
            // The offer badge is looked up first and then discarded when its display is off. The
            // commercial badge below has no such flag and is kept whenever the offer has one.
            if (!displayOfferCampaignBadge) {
                offerBadge = null
            }

            val campaignBadge = offerBadge?.let {
                // The same useCampaignTimer value applies to both the campaign and the commercial
                // badge.
                ProductBadge.fromUnifiedBadge(unifiedBadge = it, useCampaignTimer = useCampaignTimer)
            }

            val commercialUnifiedBadge = _offer.getFirstUnifiedBadgeForType("commercial")
            val commercialBadge = commercialUnifiedBadge?.let {
                ProductBadge.fromUnifiedBadge(unifiedBadge = it, useCampaignTimer = useCampaignTimer)
            }

            val promotedBadge = if (isPromotedProduct) {
                // Carries only the label from the string resource, so its color is null and its
                // form factor Middle.
                ProductBadge(
                    label = Pocket.getString(R.string.promoted)
                )
            } else {
                null
            }

            // dsaUIModel does not count here. For example, an offer with no offer or commercial
            // badge, not promoted and with displaySafeBuyBadge false yields null even when a DSA
            // model is given.
            return if (campaignBadge != null || commercialBadge != null || promotedBadge != null || displaySafeBuyBadge) {
                ProductCampaignBadges(
                    campaignBadge = campaignBadge,
                    commercialBadge = commercialBadge,
                    promotedBadge = promotedBadge,
                    hasSafeBuyBadge = displaySafeBuyBadge,
                    dsaUIModel
                )
            } else {
                null
            }
        }
    }
}
