/*
 * Serializable Gson model of a cart benefit's icon, title and description.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Benefit(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version instead of computing it from the class structure.
         */
        private const val serialVersionUID = 6162245749483008072L
    }
}
