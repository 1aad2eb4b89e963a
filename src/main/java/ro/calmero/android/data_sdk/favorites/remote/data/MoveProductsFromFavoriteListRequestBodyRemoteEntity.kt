/*
 * Request body in which each entry pairs a product with its own list id, while one shared
 * destination list id applies to all entries.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoveProductsFromFavoriteListRequestBodyRemoteEntity(
    @SerializedName("products") val products: List<ProductMoveItemRemoteEntity>,
    @SerializedName("to_list_id") val toListId: String,
) : Serializable
