/*
 * Holds one configurator entry that Gson reads from JSON, with each property bound to its key
 * through @SerializedName. It also implements Java Serializable and pins its own version id.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Url
import java.io.Serializable

data class Configurator(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("new")
    val new: Boolean = false,
    @SerializedName("ref")
    val ref: String? = null,
    @SerializedName("url")
    val url: Url? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("body_text")
    val bodyText: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null

) : Serializable {

    companion object {
        /**
         * With a fixed id, Java deserialization accepts stored bytes only while this value
         * matches, rather than comparing an id computed from the class shape.
         */
        private const val serialVersionUID = -7531170727129442616L
    }
}
