/*
 * Wraps the first unified promo badge of a listing offer as a ProductBadge.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getFirstPromoUnifiedBadge
import ro.calmero.android.holders.Offer

class ProductPromoBadges(val first: ProductBadge) : Serializable {
    companion object {
        /**
         * Returns null when the offer is null or has no promo badge, so callers never get a
         * wrapper without a badge.
         */
        fun create(offer: Offer?): ProductPromoBadges? = offer?.let { listingOffer ->
            listingOffer.getFirstPromoUnifiedBadge()?.let { firstUnifiedBadge ->
                ProductPromoBadges(first = ProductBadge.fromUnifiedBadge(firstUnifiedBadge))
            }
        }
    }
}
