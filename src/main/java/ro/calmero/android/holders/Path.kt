/*
 * Wraps a URL read from the JSON key original, as OfferLoyalty uses for its icon.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Path(
    @SerializedName("original")
    val url: String? = null
) : Serializable {

    companion object {

        private val serialVersionUID = 7279628567619650406L
    }
}
