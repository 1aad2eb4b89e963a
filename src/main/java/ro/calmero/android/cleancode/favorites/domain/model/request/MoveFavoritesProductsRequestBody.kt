/*
 * Gson request body that moves the given product ids into the list toListId; sourceId defaults to
 * the same value used when creating a list.
 */
package ro.calmero.android.cleancode.favorites.domain.model.request

import com.google.gson.annotations.SerializedName

data class MoveFavoritesProductsRequestBody(
    @SerializedName("product_ids")
    val productsIds: List<String>,
    @SerializedName("to_list_id")
    val toListId: String,
    @SerializedName("source_id")
    val sourceId: String = "mobile-app",
)
