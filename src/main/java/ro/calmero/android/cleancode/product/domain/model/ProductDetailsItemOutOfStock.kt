/*
 * Builds an out-of-stock campaign entry for product details from the product's display offer. It
 * returns null when no banner has type bf_out_of_stock, or when no campaign model can be derived
 * from the offer.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.listing.util.getCampaignModelBFOutOfStockFrom

data class ProductDetailsItemOutOfStock private constructor(
    val campaign: CampaignModel,
    val isFashion: Boolean,
    val overrideSortId: String?
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = overrideSortId ?: "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(product: ProductDomainLayer, isFashion: Boolean = false, overrideSortId: String? = null): ProductDetailsItemOutOfStock? {
            // When banners is null, the safe call yields null, and normalize turns the result into
            // the plain Boolean that the check below needs.
            val isCampaignAvailable = product.displayOffer
                .banners
                ?.any { it.type == "bf_out_of_stock" }
                .normalize()

            if (!isCampaignAvailable) return null

            val campaign = getCampaignModelBFOutOfStockFrom(product.displayOffer)

            return if (campaign != null) {
                ProductDetailsItemOutOfStock(campaign, isFashion, overrideSortId)
            } else {
                null
            }
        }
    }
}
