/*
 * Holds the price data for a fashion product details item, derived once in create from a
 * ProductDomainLayer. The main price is built from the product together with its display offer.
 * The legal price is kept only when the offer reports it as available. The item is serializable
 * and uses the first-priority sort id.
 */
package ro.calmero.android.cleancode.product.domain.model.fashion

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductPrice

data class ProductDetailsItemFashionPrice constructor(
    val mainProductPrice: ProductPrice,
    val displayOffer: Offer,
    val product: Product,
    val legalPrice: CharSequence?,
    val hasUnfairPrice: Boolean,
) : DisplayableProductDetailsItem, Serializable {
    companion object {
        fun create(domainLayerProduct: ProductDomainLayer): ProductDetailsItemFashionPrice {
            // hasUnfairPrice is copied from the domain layer, not recomputed from the display
            // offer.
            return ProductDetailsItemFashionPrice(
                mainProductPrice = domainLayerProduct.product.buildProductPrice(
                    domainLayerProduct.displayOffer
                ),

                displayOffer = domainLayerProduct.displayOffer,
                product = domainLayerProduct.product,
                legalPrice = domainLayerProduct.displayOffer.getLegalPrice().takeIf {
                    // takeIf turns the legal price into null unless the normalized availability
                    // check is true, so legal price text is dropped whenever availability is off.
                    domainLayerProduct.displayOffer.isLegalPriceAvailable().normalize()
                },
                hasUnfairPrice = domainLayerProduct.hasUnfairPrice
            )
        }
    }

    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"
}
