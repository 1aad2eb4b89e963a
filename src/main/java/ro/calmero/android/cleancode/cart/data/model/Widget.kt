/*
 * Maps an optional title and label pair from JSON and implements Serializable.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Widget(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("label")
    val label: String? = null
) : Serializable {

    companion object {
        /**
         * An explicit id stops Java serialization from deriving one from the class structure.
         */
        private const val serialVersionUID = 7888713356387010097L
    }
}
