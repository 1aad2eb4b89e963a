/*
 * Builds the product-details entry that offers a bundled product for separate purchase. The
 * factory reads the allowSeparatePurchase flag of the display offer's first bundle. When that flag
 * is set, it clones the product, gives the clone an offer with the bundle removed, and wraps it in
 * a listing model built with the given config. Otherwise it returns null.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.clone
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Product

data class ProductDetailsItemBuySeparately private constructor(val data: ProductListingModel) :
    DisplayableProductDetailsItem, Serializable {
    override val SORT_ID = "separatePurchase"

    companion object {
        fun create(
            item: ProductDomainLayer,
            listingConfig: ProductListingConfig
        ): ProductDetailsItemBuySeparately? {
            val nonNullAllowSeparatePurchase =
                item.displayOffer.bundleFirst?.flags?.allowSeparatePurchase.normalize()

            return if (nonNullAllowSeparatePurchase) {
                // The new offer is set on the object that clone returns, not on item.product
                // itself. The cast needs item.product to be Serializable at runtime.
                val separatePurchaseProduct = (item.product as Serializable).clone() as Product?

                // The copied product carries the display offer without its bundle, using the bundle's legal price flag
                separatePurchaseProduct!!.offer = item.displayOffer.copy(
                    flags = item.displayOffer.flags?.copy(
                        hasBundleFirst = false,
                        showLegalPrice = item.displayOffer.bundleFirst?.flags?.showLegalPrice.normalize()
                    ),
                    bundleFirst = null
                )

                // The listing model is built from the changed clone, so it shows the offer without
                // its bundle.
                ProductDetailsItemBuySeparately(
                    data = ProductListingModel.create(
                        separatePurchaseProduct,
                        listingConfig
                    )
                )
            } else null
        }
    }
}
