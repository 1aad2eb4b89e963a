package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A colour as red, green and blue components (0-255); a component missing from JSON is 0.
 */
open class RGB(
    @SerializedName("r")
    val r: Int = 0,
    @SerializedName("g")
    val g: Int = 0,
    @SerializedName("b")
    val b: Int = 0
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
