/*
 * Collects the vendor, delivery vendor, availability and offer flags for a product details item.
 * create reads them from the display offer of a ProductDomainLayer and adds two switches passed by
 * the caller. isUsedOffer mirrors the resealed flag, hasFairPrice negates the offer's unfair-price
 * check, and isBfLayoutEnabled tests the product's cart button layout. The item is trackable,
 * serializable and uses the first-priority sort id.
 */
package ro.calmero.android.cleancode.product.domain.model.fashion

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Vendor

data class ProductDetailsItemVendorAndAvailability(
    val offerVendor: Vendor?,
    val deliveryVendor: Vendor?,
    val availability: Availability?,
    val isUsedOffer: Boolean,
    val isFBE: Boolean,
    val hasFairPrice: Boolean,
    val isVendorRatingEnabled: Boolean,
    val isSafeBuyEnabled: Boolean,
    val isBfLayoutEnabled: Boolean,
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {
    companion object {
        /**
         * isFBE and hasFairPrice come from the offer, while the vendor-rating and safe-buy flags
         * are taken from the caller as given.
         */
        fun create(
            item: ProductDomainLayer,
            isVendorRatingEnabled: Boolean,
            isSafeBuyEnabled: Boolean
        ): ProductDetailsItemVendorAndAvailability {
            // isBfLayoutEnabled is true only when cartButtonLayout and its layout are both
            // non-null and layout has at least one character. A null anywhere in that chain yields
            // null, which normalize must turn into the Boolean the field needs. For example, an
            // empty layout gives false.
            return ProductDetailsItemVendorAndAvailability(
                offerVendor = item.displayOffer.vendor,
                deliveryVendor = item.displayOffer.deliveryVendor,
                availability = item.displayOffer.availability,
                isUsedOffer = item.isResealedOffer,
                isFBE = item.displayOffer.isFBE(),
                hasFairPrice = !item.displayOffer.hasUnfairPrice(),
                isVendorRatingEnabled = isVendorRatingEnabled,
                isSafeBuyEnabled = isSafeBuyEnabled,
                isBfLayoutEnabled = item.product.cartButtonLayout?.layout?.let { it.length > 0 }
                    .normalize()
            )
        }
    }

    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"
}
