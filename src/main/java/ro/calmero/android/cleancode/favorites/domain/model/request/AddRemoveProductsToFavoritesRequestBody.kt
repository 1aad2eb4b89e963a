/*
 * Gson request body listing the product ids to add to or remove from favorites.
 */
package ro.calmero.android.cleancode.favorites.domain.model.request

import com.google.gson.annotations.SerializedName

data class AddRemoveProductsToFavoritesRequestBody(
    @SerializedName("product_ids") val productsIds: List<String>,
)
