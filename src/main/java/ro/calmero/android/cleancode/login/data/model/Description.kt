/*
 * Pairs a text, read from the JSON key translation, with an image string.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Description(

    @SerializedName("translation")
    val text: String? = null,
    @SerializedName("image")
    val image: String? = null

) : Serializable {
    companion object {
        /**
         * Pins the serialized class version instead of a computed default.
         */
        private const val serialVersionUID = -1046079306031853580L
    }
}
