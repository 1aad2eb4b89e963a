/*
 * Gson-mapped favorite entry: the full Product under "product_details", plus its list id and entry
 * id. Every field is nullable and defaults to null.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Product

data class ProductDetailRemoteEntity(
    @SerializedName("product_details") val productDetail: Product? = null,
    @SerializedName("list_id") val listId: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("date_added") val dateAdded: String? = null
) : Serializable
