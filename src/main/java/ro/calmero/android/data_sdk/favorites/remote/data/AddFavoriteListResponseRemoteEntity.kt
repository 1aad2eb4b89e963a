/*
 * Gson envelope whose data field holds one FavoriteRemoteEntity, or null when the key is absent.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddFavoriteListResponseRemoteEntity(
    @SerializedName("data")
    val data: FavoriteRemoteEntity? = null
) : Serializable
