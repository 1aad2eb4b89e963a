/*
 * Gathers the prices and offer counts that a product details page shows for choosing between
 * offers, all taken in one pass from a ProductDomainLayer. The resealed offer is filled only when
 * the product is flagged resealed. The cheapest other-offer price is filled only when the product
 * has no unfair price. The sort key is always the fixed value pickOffers.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.cheapestOtherOfferPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.cheapestResealedOffer
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Price

data class ProductDetailsItemPickOffers private constructor(
    val newOfferPrice: Price? = null,
    val resealedOffer: Offer? = null,
    val resealedOffersCount: Int,
    val otherOfferPrice: Price? = null,
    val otherOffersCount: Int,
    val isBuybackAvailable: Boolean? = null,
    val isOtherOfferButtonVisible: Boolean = false,
    val productCategoryName: String,
    val vendorName: String
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "pickOffers"

    companion object {
        /**
         * Always returns an entry, and a missing category or vendor name becomes an empty string.
         * For a product that is not resealed, otherOffersCount is one less than offersCount, so 4
         * offers give 3 others; for a resealed product, all 4 are counted.
         */
        fun create(item: ProductDomainLayer, isOldOtherOfferButtonVisible: Boolean): ProductDetailsItemPickOffers {
            return item.let {
                ProductDetailsItemPickOffers(
                    newOfferPrice = if (it.isResealedOffer.not().not() && it.product.offer?.flags?.isActive.normalize()) it.product.offer.getPriceWithBundle() else null,
                    resealedOffer = if (it.isResealedOffer) it.product.cheapestResealedOffer() else null,
                    resealedOffersCount = it.product.usedOffersCount,
                    otherOfferPrice = if (it.hasUnfairPrice.not()) it.product.cheapestOtherOfferPriceWithBundle(it.displayOffer) else null,
                    otherOffersCount = if (it.isResealedOffer.not()) it.product.offersCount - 1 else it.product.offersCount,
                    isBuybackAvailable = it.isBuybackAvailableInAllOffers,
                    isOtherOfferButtonVisible = isOldOtherOfferButtonVisible,
                    productCategoryName = it.product.category?.name.orEmpty(),
                    vendorName = it.displayOffer.vendor?.name?.display.orEmpty()
                )
            }
        }
    }
}
