/*
 * Collects what the product title row needs from a ProductDomainLayer into a single item. It holds
 * the product with its display offer and resealed status, the brand-name choice passed in by the
 * caller, the favourites button's visibility and current state, and whether any family
 * characteristic is still unselected. Instances come only from create, because the constructor is
 * private.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode._common.extensions.containsUnselectedFamilyCharacteristics
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

class ProductDetailsItemName private constructor(
    val product: Product,
    val resealed: Boolean,
    val displayOffer: Offer,
    val shouldIncludeBrandName: Boolean = true,
    val isATFButtonVisible: Boolean = true,
    val hasUnselectedFamily: Boolean = false,
    val isAddedToFavourites: Boolean = false
) : DisplayableProductDetailsItem {

    override val SORT_ID: String = "product_title"

    companion object {

        fun create(productDomainLayer: ProductDomainLayer, shouldIncludeBrandName: Boolean): ProductDetailsItemName =
            ProductDetailsItemName(
                product = productDomainLayer.product,
                resealed = productDomainLayer.isResealedOffer,
                displayOffer = productDomainLayer.displayOffer,
                shouldIncludeBrandName = shouldIncludeBrandName,
                isATFButtonVisible = productDomainLayer.allowFavorites,
                hasUnselectedFamily = productDomainLayer.product.containsUnselectedFamilyCharacteristics(),
                isAddedToFavourites = productDomainLayer.isFavourite
            )

    }

}
