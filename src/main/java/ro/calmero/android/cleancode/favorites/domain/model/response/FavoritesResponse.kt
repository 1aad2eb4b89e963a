/*
 * A top-level reply whose "data" holds FavoritesData, so the lists sit two levels down at
 * data.items.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class FavoritesResponse(@SerializedName("data") val data: FavoritesData? = null) : BaseResponseEmag() {

    companion object {
        private const val serialVersionUID = 2900375884190014048L
    }
}
