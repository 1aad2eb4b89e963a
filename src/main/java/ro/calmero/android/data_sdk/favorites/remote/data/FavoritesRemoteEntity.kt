/*
 * Gson-mapped response wrapper that holds the nested "data" object, which stays null if the JSON
 * omits it.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoritesRemoteEntity(
    @SerializedName("data") val data: FavoritesPnksDataRemoteEntity? = null
) : Serializable

const val SOURCE_ID_APP = "mobile-app"
