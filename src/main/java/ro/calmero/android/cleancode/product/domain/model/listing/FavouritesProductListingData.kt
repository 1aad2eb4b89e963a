package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket

/**
 * Private constructor, so instances come from create, which applies the prefix.
 */
data class FavouritesProductListingData private constructor(
    val listName: String? = null,
    val listId: String? = null,
    val id: String? = null,
) {
    companion object {
        fun create(
            listName: String? = null,
            listId: String? = null,
            id: String? = null
        ): FavouritesProductListingData {
            return FavouritesProductListingData(
                listName = listName?.let { "${Pocket.getString(R.string.product_wishlist_name)} $it" },
                listId = listId,
                id = id
            )
        }
    }
}
