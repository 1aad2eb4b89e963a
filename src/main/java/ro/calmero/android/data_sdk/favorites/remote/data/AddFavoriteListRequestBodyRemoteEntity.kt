/*
 * Gson request body with a list's title, type, source id and flags. The is_public and is_default
 * flags are sent as Int, while FavoriteRemoteEntity reads them back as Boolean.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddFavoriteListRequestBodyRemoteEntity(
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_public")
    val isPublic: Int,
    @SerializedName("is_default")
    val isDefault: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("source_id")
    val sourceId: String
) : Serializable
