/*
 * Gson envelope for a favorites listing. Its data field holds the listing page, or null when the
 * key is absent.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoritesListingResponseRemoteEntity(
    @SerializedName("data")
    val data: FavoritesListingDataRemoteEntity? = null
) : Serializable
