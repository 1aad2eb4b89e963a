/*
 * Builds a serializable product-details item that holds a promo campaign model derived from the
 * product's displayed loyalty offer. The private constructor forces callers through create, which
 * returns null when there is no loyalty offer with a positive discount.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductPromo
import ro.calmero.android.cleancode.product.presentation.listing.util.getPromoModelFrom
import ro.calmero.android.holders.OfferLoyalty

data class ProductDetailsItemPromoLoyalty private constructor(
    val data: ViewProductPromo.PromoCampaignModel
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "benefits"


    companion object {

        fun create(item: ProductDomainLayer): ProductDetailsItemPromoLoyalty? {
            val loyalty: OfferLoyalty? = item.displayOffer.loyalty

            // A discountCmp of zero or less gives null, so no empty promo item reaches the details
            // list.
            return if (loyalty != null && loyalty.discountCmp > 0) {
                ProductDetailsItemPromoLoyalty(
                    data = getPromoModelFrom(loyalty)
                )
            } else {
                null
            }
        }
    }
}
