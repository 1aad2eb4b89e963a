/*
 * Builds the optional badges shown on a listing card from an offer and two display switches. The
 * factory decides which of four badges apply, gives three of them a form factor worked out from
 * which other badges are present, and returns null when none apply. Every field therefore stays
 * null unless its badge's condition held when the object was made. Serializable lets instances go
 * through Java serialization.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getParsedBackgroundColor
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.getFormattedDiscount
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.hasGift
import ro.calmero.android.cleancode._common.extensions.isGeniusEligible
import ro.calmero.android.holders.Offer

class ProductDiscountBadges(
    val geniusExclusiveBadge: ProductBadge?,
    val geniusBadge: ProductBadge?,
    val discountBadge: ProductBadge?,
    val giftBadge: ProductBadge?
) : Serializable {

    companion object {
        fun create(
            _offer: Offer?,
            displayGeniusBadge: Boolean,
            displayGeniusExclusiveBadge: Boolean
        ): ProductDiscountBadges? {
            // A null offer yields null straight away, as does an offer for which every badge
            // condition below is false.
            return _offer?.let { offer ->
                val discount = offer.getFormattedDiscount()
                // Takes the colour from the first unified badge of type "discount"; if there is
                // none, the discount badge is built with a null colour.
                val color = offer.getFirstUnifiedBadgeForType("discount")?.getParsedBackgroundColor()
                // Both switches must be on. With displayGeniusBadge false, an offer flagged
                // genius-exclusive still gets no exclusive badge.
                val isGeniusExclusive = offer.flags?.isGeniusExclusive?.normalize() == true && displayGeniusBadge && displayGeniusExclusiveBadge
                val shouldDisplayGeniusBadge = offer.isGeniusEligible()?.normalize() == true && displayGeniusBadge
                // Whether the discount badge shows depends only on whether a formatted discount
                // exists, not on its value.
                val shouldDisplayDiscountBadge = discount != null
                val shouldDisplayGiftBadge = offer.hasGift
                // Each form factor comes from the visibility of the other badges, so changing one
                // badge's condition can change another badge's form factor.
                val formFactorGeniusExclusive = BadgeFormFactor.get(false, shouldDisplayDiscountBadge || shouldDisplayGiftBadge)
                val formFactorGenius = BadgeFormFactor.get(shouldDisplayGeniusBadge, shouldDisplayGiftBadge)
                val formFactorDiscount = BadgeFormFactor.get(shouldDisplayGeniusBadge || shouldDisplayDiscountBadge, false)
                // For example, an offer with no discount, no gift and no genius eligibility gives
                // null even when both switches are true.
                if (isGeniusExclusive || shouldDisplayGeniusBadge || shouldDisplayDiscountBadge || shouldDisplayGiftBadge) {
                    ProductDiscountBadges(
                        geniusExclusiveBadge = if (isGeniusExclusive) ProductBadge() else null,
                        geniusBadge = if (shouldDisplayGeniusBadge) ProductBadge(formFactor = formFactorGeniusExclusive) else null,
                        discountBadge = if (shouldDisplayDiscountBadge) ProductBadge(
                            formFactor = formFactorGenius,
                            label = discount,
                            color = color
                        ) else null,
                        giftBadge = if (shouldDisplayGiftBadge) ProductBadge(formFactor = formFactorDiscount) else null
                    )
                } else {
                    null
                }
            }
        }
    }
}
