/*
 * Carries a label's name, icon path and link, parsed by Gson and Java-serializable, with every
 * field nullable and defaulting to null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductLabel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("path")
    val iconUrl: Path? = null,
    @SerializedName("url")
    val url: Url? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -7356948943874557356
    }
}
