/*
 * Builds the resealed-offer widget item for product details, offered only when a product that is
 * not itself a resealed offer has a cheapest resealed offer. create swaps that offer into a copy
 * of the product and fills any missing image or gallery from the parent. It then builds a listing
 * model with the given config and copies in the buyback checked state. Any voucher badge found
 * under the offer's id feeds both the listing model and the voucher model.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.cheapestResealedOffer
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig

data class ProductDetailsItemResealedOffer private constructor(
    val isBuybackChecked: Boolean = false,
    val url: String? = null,
    val productListingModel: ProductListingModel,
    val resealedOfferVoucherModel: ResealedOfferVoucherModel?
) : TrackableItem(),DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "resealedWidget"

    companion object {

        fun create(

            item: ProductDomainLayer,
            resealedListingConfig: ProductListingConfig,
            voucherOfferBadges: Map<Int, ProductBadge> = mutableMapOf()

        ): ProductDetailsItemResealedOffer? {

            val cheapestResealedOffer = item.product.cheapestResealedOffer()

            // The item is skipped when there is no resealed offer or when the displayed item is
            // already a resealed offer.
            if (cheapestResealedOffer == null || item.isResealedOffer ) return null

            // Only the offer is replaced, and the parent's other fields stay as they are, so
            // product.offer.id below is the resealed offer's id.
            val product = item.product.copy(offer = cheapestResealedOffer.copy(

                image = cheapestResealedOffer.image
                    ?: item.product.image, // fall back to the parent product's image
                imageGallery = cheapestResealedOffer.imageGallery ?: item.product.imageGallery
            ))

            // The url is left at its default of null.
            return ProductDetailsItemResealedOffer(


                isBuybackChecked = item.isResealedBuybackChecked,

                productListingModel = ProductListingModel.create(
                    item = product,
                    config = resealedListingConfig
                )
                    .apply {
                        // buyBack is nullable, so the checked flag is copied only when the listing
                        // model has one.
                        core.buyBack?.isChecked = item.isResealedBuybackChecked
                        core.voucherCampaignBadge = voucherOfferBadges[product.offer.id]
                    },
                resealedOfferVoucherModel = ResealedOfferVoucherModel.create(
                    voucherLabel = voucherOfferBadges[product.offer.id]?.label?.toString(),
                    voucherDeeplink = voucherOfferBadges[product.offer.id]?.deeplink,
                    voucherCode = voucherOfferBadges[product.offer.id]?.voucherCode,
                    offerId = product.offer.id.toString(),
                    voucherExpiration = voucherOfferBadges[product.offer.id]?.voucherExpiration,
                    voucherButtonData = voucherOfferBadges[product.offer.id]?.voucherButtonData,
                    voucherButtonState = voucherOfferBadges[product.offer.id]?.voucherButtonState,
                )
            )
        }

    }

}
