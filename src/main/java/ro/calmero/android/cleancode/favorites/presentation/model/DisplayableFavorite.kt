/*
 * Wraps a favorite product with the display state of one list row.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

class DisplayableFavorite(
        val favoriteProduct: FavoriteProduct,
        var isSelected: Boolean = false,
        val favoriteListName: String? = null,
        val displayName: Boolean = false
) : DisplayFavoriteItem, Serializable {

    override fun equals(other: Any?): Boolean {
        // Rows that differ only in selection, list name or displayName still count as equal.
        return (other as? DisplayableFavorite)?.favoriteProduct == this.favoriteProduct
    }

    override fun hashCode(): Int {
        return this.favoriteProduct.hashCode()
    }

}
