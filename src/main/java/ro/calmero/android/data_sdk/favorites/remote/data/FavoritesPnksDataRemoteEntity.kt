/*
 * Gson-mapped object whose JSON "items" array of strings becomes a nullable list, left null when
 * absent.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoritesPnksDataRemoteEntity(
    @SerializedName("items") val items: List<String>? = null
) : Serializable
