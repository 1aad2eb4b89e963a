/*
 * Each entry pairs a product with its own list id, so one request can move products from several
 * lists into toListId.
 */
package ro.calmero.android.cleancode.favorites.domain.model.request

import com.google.gson.annotations.SerializedName

data class MoveProductsFromFavoriteListRequestBody(
    @SerializedName("products")
    val products: List<ProductMoveItem>,
    @SerializedName("to_list_id")
    val toListId: String,
)
