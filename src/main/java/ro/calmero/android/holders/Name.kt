/*
 * Holds two required strings read from the JSON keys default and display, and implements
 * Serializable with a fixed version id.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Name (
        @SerializedName("default")
        val default: String,
        @SerializedName("display")
        val display: String,
): Serializable {
    companion object {
        private const val serialVersionUID = -27946356686897652L
    }
}
