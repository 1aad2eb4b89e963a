/*
 * Pairs one product id with a list id. It is the element type of the products list in the move
 * request body.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductMoveItemRemoteEntity(
    @SerializedName("product_id") val productId: String,
    @SerializedName("list_id") val listId: String

)  : Serializable
