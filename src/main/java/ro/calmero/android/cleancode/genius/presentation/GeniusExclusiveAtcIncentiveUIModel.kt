/*
 * Builds the listing item that carries the Genius-exclusive add-to-cart label. createFrom walks
 * from product to displayOffer to geniusExclusive and returns null at any missing step.
 */
package ro.calmero.android.cleancode.genius.presentation

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

data class GeniusExclusiveAtcIncentiveUIModel(
    val label: String
) : DisplayableProductListingItem {

    companion object {

        fun createFrom(product: ProductDomainLayer?): GeniusExclusiveAtcIncentiveUIModel? =
            product
                ?.displayOffer
                ?.geniusExclusive
                ?.takeIf {
                    // The flag is read from displayOffer.flags, not from geniusExclusive itself. A
                    // geniusExclusive block with a label still yields null unless this flag check
                    // and the non-blank label check both pass.
                    product.displayOffer?.flags?.isGeniusExclusive.normalize() &&
                        it.labelGenius?.isNotBlank().normalize()
                }
                ?.let { GeniusExclusiveAtcIncentiveUIModel(it.labelGenius.orEmpty()) }
    }
}
