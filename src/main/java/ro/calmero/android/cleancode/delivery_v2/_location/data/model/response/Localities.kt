/*
 * Gson model for the "localities" JSON array, read into a mutable list of Locality; the list is
 * null, not empty, when the key is missing.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality

data class Localities(
    @SerializedName("localities") val localities: MutableList<Locality>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -3642304185102330552L
    }
}
