/*
 * Holds the favourites-list context for a listing item. The create method formats the list name
 * into the product_wishlist_name template with Phrase under the wishlist_name key, and passes
 * listId and id through unchanged.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket

/**
 * Private constructor, so instances come from create, which puts the list's name in its label.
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
                listName = listName?.let { Phrase.from(Pocket.getString(R.string.product_wishlist_name)).put("wishlist_name", it).format().toString() },
                listId = listId,
                id = id
            )
        }
    }
}
