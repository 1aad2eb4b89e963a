/*
 * Gson request body that carries product ids under the product_ids key. The list itself is
 * non-null.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddRemoveProductsToFavoritesRequestBodyRemoteEntity(
    @SerializedName("product_ids")
    val productsIds: List<String>
) : Serializable
