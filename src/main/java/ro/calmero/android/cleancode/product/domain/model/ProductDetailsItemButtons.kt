/*
 * Captures, at the moment create runs, the state of the favourite, compare and family-selection
 * buttons on a product details page. Each value is read once, from the domain item or from the
 * shared CompareProductList, and kept in a val, so later changes do not show until create is
 * called again.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.containsUnselectedFamilyCharacteristics
import ro.calmero.android.cleancode.compare.data.CompareProductList

data class ProductDetailsItemButtons private constructor(
    val isAddedToFavourites: Boolean,
    val isAddedToCompare: Boolean,
    val hasUnselectedFamily: Boolean,
    val isAddToFavoritesBtnVisible: Boolean
) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"

    companion object {

        fun create(item: ProductDomainLayer): ProductDetailsItemButtons =
            ProductDetailsItemButtons(
                isAddedToFavourites = item.isFavourite,
                isAddedToCompare = CompareProductList.containsProduct(item.product),
                hasUnselectedFamily = item.product.containsUnselectedFamilyCharacteristics(),
                isAddToFavoritesBtnVisible = item.allowFavorites
            )

    }
}
