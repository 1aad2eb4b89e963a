/*
 * Element of a move request: a product id paired with its own list id, separate from the request's
 * target toListId.
 */
package ro.calmero.android.cleancode.favorites.domain.model.request

import com.google.gson.annotations.SerializedName

data class ProductMoveItem(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("list_id")
    val listId: String
)
