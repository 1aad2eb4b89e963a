/*
 * Request body that Gson serializes to move several product ids into one destination list, tagged
 * with a source id. All three fields are required and non-null.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoveFavoritesProductsRequestBodyRemoteEntity(
    @SerializedName("product_ids") val productsIds: List<String>,
    @SerializedName("to_list_id") val toListId: String,
    @SerializedName("source_id") val sourceId: String
) : Serializable
