/*
 * Pairs an optional size string with an optional URL, filled by Gson from matching JSON keys, and
 * is Java-serializable.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
        @SerializedName("size")
        val size: String? = null,

        @SerializedName("url")
        val url: String? = null
): Serializable {
        companion object {
                private const val serialVersionUID = -5317212425101595553L
        }
}
