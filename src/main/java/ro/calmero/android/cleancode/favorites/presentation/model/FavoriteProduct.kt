/*
 * Favorite product model built only through create from a ProductDetail response. Its id string
 * alone gives its identity.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable
import ro.calmero.android.cleancode.favorites.domain.model.response.ProductDetail
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.DateUtils

class FavoriteProduct private constructor(
        val product: Product,
        val listId: String,
        val id: String,
        val dateAdded: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Products whose ids were missing all get an empty id, so they compare equal.
        return (other as? FavoriteProduct)?.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Returns null when productDetail is missing. A missing listId, id or dateAdded becomes an
         * empty string. dateAdded is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and also
         * becomes empty if that call returns null.
         */
        fun create(item: ProductDetail): FavoriteProduct? {
            return if (item.productDetail != null) {
                FavoriteProduct(
                        product = item.productDetail,
                        listId = item.listId ?: "",
                        id = item.id ?: "",
                        dateAdded = item.dateAdded?.let { DateUtils.getFormattedDateFromString(it,
                                "yyyy-MM-dd'T'HH:mm:ss") } ?: ""
                )
            } else null
        }
    }

}
