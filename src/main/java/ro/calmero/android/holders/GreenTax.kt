/*
 * Carries a visibility flag and an optional label, mapped by Gson from the JSON keys is_visible
 * and label, and is Java-serializable.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GreenTax(

        @SerializedName("is_visible")
        var isVisible: Boolean = false,

        @SerializedName("label")
        var label: String? = null): Serializable {
    companion object {
        private const val serialVersionUID = 170949269959293012L
    }
}
