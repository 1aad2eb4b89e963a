/*
 * Gson request body for creating a favorites list; every field except title has a default, so a
 * caller may pass only a title.
 */
package ro.calmero.android.cleancode.favorites.domain.model.request

import com.google.gson.annotations.SerializedName

data class AddFavoriteListRequestBody(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_public")
    val isPublic: Int = 1,
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @SerializedName("type")
    val type: String = "emag",
    @SerializedName("source_id")
    val sourceId: String = "mobile-app"
)
