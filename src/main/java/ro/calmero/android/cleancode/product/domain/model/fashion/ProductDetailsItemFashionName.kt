/*
 * Holds the brand, product, resealed flag and display offer that a fashion product details item
 * shows, all copied by create from one ProductDomainLayer, plus the caller's brand-logo switch.
 * The item is trackable and serializable and uses the first-priority sort id.
 */
package ro.calmero.android.cleancode.product.domain.model.fashion

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.holders.Brand
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

data class ProductDetailsItemFashionName constructor(
    val brand: Brand?,
    val product: Product,
    val isBrandLogoEnabled: Boolean,
    val resealed: Boolean,
    val displayOffer: Offer
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {
    companion object {
        /**
         * The brand is read from domainLayer.product instead of being passed in, so it always
         * belongs to the stored product, and a null brand stays null.
         */
        fun create(domainLayer: ProductDomainLayer, isBrandLogoEnabled: Boolean): ProductDetailsItemFashionName =
            ProductDetailsItemFashionName(
                brand = domainLayer.product.brand,
                product = domainLayer.product,
                isBrandLogoEnabled = isBrandLogoEnabled,
                resealed = domainLayer.isResealedOffer,
                displayOffer = domainLayer.displayOffer
            )
    }

    /**
     * The price and vendor items in this package use the same sort id string.
     */
    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"
}
