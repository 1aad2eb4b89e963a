/*
 * Carries mutable r, g and b integers decoded by Gson, each defaulting to 0 with no range check.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorHolder(
        @SerializedName("r") var r: Int = 0,
        @SerializedName("g") var g: Int = 0,
        @SerializedName("b") var b: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 1898185669687490962L
    }
}
