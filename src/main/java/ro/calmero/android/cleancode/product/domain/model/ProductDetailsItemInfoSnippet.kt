/*
 * Packs the product, its displayed offer, that offer's vendors and four caller-supplied feature
 * flags into one details item with the fixed SORT_ID SORT_ID_PRIORITY_FIRST. The companion create
 * is the only entry point. Unlike the GSPR and Metro factories, it never returns null. It reads
 * everything from the ProductDomainLayer except the four flags, which it passes through unchanged.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor

data class ProductDetailsItemInfoSnippet private constructor(
    val product: Product,
    val displayOffer: Offer,
    val isUsedOffer: Boolean,
    val offerVendor: Vendor?,
    val deliveryVendor: Vendor?,
    val isFBE: Boolean,
    val isVendorRatingEnabled: Boolean,
    val isUnfairPriceEnabled: Boolean,
    val isBrandLogoEnabled: Boolean,
    val isSafeBuyEnabled: Boolean,
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            item: ProductDomainLayer,
            isVendorRatingEnabled: Boolean,
            isUnfairPriceEnabled: Boolean,
            isBrandLogoEnabled: Boolean,
            isSafeBuyEnabled: Boolean,
        ): ProductDetailsItemInfoSnippet {
            // offerVendor and deliveryVendor may be null, as their types allow. isUsedOffer takes
            // its value from isResealedOffer, and isFBE is computed once here from displayOffer.
            return ProductDetailsItemInfoSnippet(
                product = item.product,
                displayOffer = item.displayOffer,
                isUsedOffer = item.isResealedOffer,
                offerVendor = item.displayOffer.vendor,
                deliveryVendor = item.displayOffer.deliveryVendor,
                isFBE = item.displayOffer.isFBE(),
                isVendorRatingEnabled = isVendorRatingEnabled,
                isUnfairPriceEnabled = isUnfairPriceEnabled,
                isBrandLogoEnabled = isBrandLogoEnabled,
                isSafeBuyEnabled = isSafeBuyEnabled,
            )
        }
    }
}
