/*
 * Wraps FavoritesPnksData from the "data" key; the fixed serialVersionUID keeps Java-serialized
 * instances readable across changes to the class.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class FavoritesPnksResponse(@SerializedName("data") val data: FavoritesPnksData? = null) : BaseResponseEmag() {

    companion object {
        private const val serialVersionUID = 7886784266151345899L
    }
}
