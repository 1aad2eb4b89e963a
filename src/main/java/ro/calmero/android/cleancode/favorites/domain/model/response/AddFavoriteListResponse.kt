/*
 * Holds the Gson-parsed reply to adding a favorites list: its "data" object becomes one
 * FavoriteEntity.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class AddFavoriteListResponse(@SerializedName("data") val data: FavoriteEntity? = null) : BaseResponseEmag() {

    companion object {
        /**
         * A fixed id keeps Java-serialized copies readable even when the class's fields change.
         */
        private const val serialVersionUID = -2153480719806162593L
    }
}
