/*
 * Gson target for a reply carrying several favorites lists under "items", each parsed as a
 * FavoriteEntity; null when the key is absent.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class FavoritesData(@SerializedName("items") val items: List<FavoriteEntity>? = null) : BaseResponseEmag() {

    companion object {
        private const val serialVersionUID = -7970339686269501314L
    }
}
